/*
 * Moves and resizes a CoordinatorLayout child as the AppBarLayout it depends on scrolls. It
 * interpolates between the child's first-seen bounds and the bounds of a collapsed target view
 * found by id. The coordinator calls onDependentViewChanged on each app bar change. The first call
 * caches the parent, child and dependency and also captures start and end bounds, which
 * setCollapsed later reuses to recompute end bounds and rerun layout. Motion starts only after the
 * app bar's scroll fraction passes startMovingFraction, and the resulting progress from 0 to 1
 * goes to onProgressChanged.
 */
package com.brilatix.modules.home.view

import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.home.handlers.HomeAnimationListener
import com.google.android.material.appbar.AppBarLayout
import com.brilatix.R

class IxroTorBehavior(context: Context? = null, attrs: AttributeSet? = null) : CoordinatorLayout.Behavior<View>(context, attrs) {

    /**
     * Id of the view whose bounds the child reaches at full progress. A value of 0 makes
     * construction throw.
     */
    private var collapsedTargetId = 0
    private var overlapTop = DEFAULT_VALUE
    /**
     * Pixel shift added to the app-bar-bottom anchor when computing the child's y.
     */
    private var additionalTranslationY = DEFAULT_VALUE

    private var parentLayout: CoordinatorLayout? = null
    private var childView: View? = null
    private var dependencyView: View? = null
    /**
     * Changed through setCollapsed, which recomputes end bounds whenever the value actually
     * changes.
     */
    internal var collapsed = false

    /**
     * Holds x, y, width and height. It stays empty until the first onDependentViewChanged, and
     * that emptiness is the signal that bounds still need capturing.
     */
    private var startBounds: IntArray = IntArray(0)
    private var endBounds: IntArray = IntArray(0)
    /**
     * App bar scroll fraction after which the child starts moving. The default of 0.9 confines
     * motion to the last tenth of the scroll.
     */
    private var startMovingFraction = 0.9f

    /**
     * Optional id of a view whose ScrollingViewBehavior overlayTop shifts the child's y. A value
     * of 0 means there is no such view.
     */
    private var offsetDependencyId = 0
    private var offsetTargetView: View? = null

    /**
     * Kept so the next layout pass can cancel the short y animation before computing a new
     * position.
     */
    private var positionAnimator: ValueAnimator? = null

    /**
     * Attributes are read only when both a context and attrs are given. With the default nulls,
     * collapsedTargetId stays 0 and the check below throws.
     */
    init {
        context?.let { safeContext ->
            attrs?.let { safeAttrs ->
                val typedArray = safeContext.obtainStyledAttributes(
                        safeAttrs, R.styleable.IxroTorBehavior)
                collapsedTargetId = typedArray.getResourceId(R.styleable.IxroTorBehavior_collapsedTarget, 0)
                overlapTop = typedArray.getDimensionPixelSize(R.styleable.IxroTorBehavior_overlapTopUi, DEFAULT_VALUE)
                additionalTranslationY = typedArray.getDimensionPixelSize(R.styleable.IxroTorBehavior_additionalTranslationY, DEFAULT_VALUE)
                offsetDependencyId = typedArray.getResourceId(R.styleable.IxroTorBehavior_offsetDependency, 0)
                // Read with a base of 1, so an XML value of 90% yields 0.9.
                startMovingFraction = typedArray.getFraction(R.styleable.IxroTorBehavior_startMovingLogoFraction, 1, 1, 0.9f)
                // Recycled only after every attribute has been copied into fields.
                typedArray.recycle()
            }
        }
        if (collapsedTargetId == 0) {
            throw IllegalStateException("collapsedTarget attribute not specified on view for behavior")
        }
    }

    /**
     * Rebuilds endBounds from the target's width and height plus its x and y summed through each
     * ancestor up to the coordinator. For example, a target at x 16 inside a container at x 8
     * gives 24. Nothing happens until a child has been cached.
     */
    private fun calculateEndBounds() {
        if (childView == null) {
            return
        }

        endBounds = IntArray(4)
        val targetView = parentLayout?.findViewById<View>(collapsedTargetId) ?: throw IllegalStateException("target view not found")
        endBounds[2] += targetView.width
        endBounds[3] += targetView.height

        var sourceView: View? = targetView

        // Sum the target's offsets up to the coordinator layout
        while (sourceView != parentLayout) {
            endBounds[0] += sourceView?.x?.toInt() ?: DEFAULT_VALUE
            endBounds[1] += sourceView?.y?.toInt() ?: DEFAULT_VALUE

            sourceView = sourceView?.parent as View
        }

        // Re-resolves the optional offset view alongside the bounds.
        if (offsetDependencyId != 0) {
            offsetTargetView = parentLayout?.findViewById(offsetDependencyId)
        }
    }

    /**
     * Only a real change recomputes end bounds and forces an immediate layout pass with the cached
     * views. Before the first onDependentViewChanged call, only the flag is stored.
     */
    fun setCollapsed(collapsed: Boolean) {
        if (this.collapsed != collapsed) {
            this.collapsed = collapsed
            calculateEndBounds()
            val parent = parentLayout
            val child = childView
            val dependency = dependencyView
            if (parent != null && child != null && dependency != null) {
                onDependentViewChanged(parent, child, dependency)
            }
        }
    }

    /**
     * Receives the progress, from 0 to 1, at the end of every layout pass.
     */
    var onProgressChanged: ((Float) -> Unit)? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Any AppBarLayout sibling makes the coordinator call onDependentViewChanged whenever that app
     * bar moves.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // Views are cached once, on the first call, and later calls never replace them.
        if (parentLayout == null && childView == null && dependencyView == null) {
            parentLayout = parent
            childView = child
            dependencyView = dependency
        }
        // Start bounds come from the child's position and size at this first call, so that is the
        // state the child returns to at progress 0.
        if (startBounds.isEmpty()) {
            startBounds = IntArray(4)
            endBounds = IntArray(4)
            startBounds[0] = child.x.toInt()
            startBounds[1] = child.y.toInt()
            startBounds[2] = child.width
            startBounds[3] = child.height

            // Same ancestor-summing calculation as calculateEndBounds, giving the target's
            // position in coordinator coordinates.
            var sourceView: View? = parent.findViewById<View>(collapsedTargetId) ?: throw IllegalStateException("target view not found")
            endBounds[2] += sourceView?.width ?: DEFAULT_VALUE
            endBounds[3] += sourceView?.height ?: DEFAULT_VALUE
            while (sourceView != parent) {
                endBounds[0] += sourceView?.x?.toInt() ?: DEFAULT_VALUE
                endBounds[1] += sourceView?.y?.toInt() ?: DEFAULT_VALUE
                sourceView = sourceView?.parent as View
            }

            if (offsetDependencyId != 0) {
                offsetTargetView = parent.findViewById(offsetDependencyId)
            }
        }

        val appBar: AppBarLayout = dependency as AppBarLayout
        // An app bar y of -150 with a totalScrollRange of 300 gives a percent of 0.5.
        val percent = -appBar.y / appBar.totalScrollRange.toFloat()

        // Maps percent above startMovingFraction onto the range 0 to 1. With 0.9, a percent of
        // 0.95 gives 0.05 / 0.1 = 0.5. At or below 0.9 the progress stays 0.
        val animationProgress = if (percent > startMovingFraction) {
            FloatEvaluator().evaluate((percent - startMovingFraction) * 1.0f / (1.0f - startMovingFraction), 0.0f, 1.0f)
        } else {
            0.0f
        }
        // x interpolates linearly: a start of 100, an end of 20 and a progress of 0.5 give 60.
        child.x = startBounds[0].toFloat() + (endBounds[0] - startBounds[0]) * animationProgress

        // Cancels any pending y animation so it cannot overwrite the y set in this pass.
        positionAnimator?.cancel()
        // This is the overlayTop of the offset view's ScrollingViewBehavior, or 0 when there is no
        // such view or behavior.
        val offset = offsetTargetView?.layoutParams?.let {
            val scrollingBehavior = (it as? CoordinatorLayout.LayoutParams)?.behavior as? AppBarLayout.ScrollingViewBehavior
            scrollingBehavior?.overlayTop
        } ?: DEFAULT_VALUE

        // At progress 0 the child's bottom sits on the app bar bottom, plus additionalTranslationY
        // and minus its bottom margin. Once the child moves, y is clamped so it never goes above
        // endBounds[1].
        val targetYOffset: Float = if (animationProgress == 0.0f) {
            appBar.bottom.toFloat() + additionalTranslationY - child.height - (child.layoutParams as CoordinatorLayout.LayoutParams).bottomMargin
        } else {
            kotlin.math.max(endBounds[1].toFloat(), appBar.bottom.toFloat() + additionalTranslationY - child.height -
                    (child.layoutParams as CoordinatorLayout.LayoutParams).bottomMargin)
        }
        // Subtracts the overlay that remains: an offset of 40 at percent 0.25 removes 30 px, and
        // the subtraction shrinks to 0 at full scroll.
        val translationY: Float = targetYOffset - (offset - (percent * offset))
        // At full progress, y is animated over 16 ms through HomeAnimationListener. At every other
        // progress it is set directly.
        if(animationProgress == 1.0f) {
            val positionAnimator = ValueAnimator.ofFloat(child.y, translationY)
            positionAnimator.duration = 16L
            positionAnimator.interpolator = LinearInterpolator()
            positionAnimator.addUpdateListener(HomeAnimationListener(child, 0))
            positionAnimator.start()
            this.positionAnimator = positionAnimator
        } else {
            child.y =  translationY
        }

        val params = child.layoutParams as CoordinatorLayout.LayoutParams
        // Width and height interpolate like x and are truncated to Int.
        params.width = startBounds[2] + ((endBounds[2] - startBounds[2]) * animationProgress).toInt()
        params.height = startBounds[3] + ((endBounds[3] - startBounds[3]) * animationProgress).toInt()

        // Reassigning the params makes the child lay out again at the new size.
        child.layoutParams = params

        onProgressChanged?.invoke(animationProgress)

        // Returning true reports that the child's position or size changed.
        return true
    }
}
