package com.dorralio.nxtenterprise.customviews

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.zensarix.reactive.LsProperty
import com.dorralio.nxtenterprise.lsmodules.AppSession
import com.dorralio.nxtenterprise.lsstyles.HasShadow
import kotlin.math.roundToInt

/**
 * Helper functions for creating layout animations
 */
object LsViewUtils {
    /**
     * This falls back to 1.0f when resources or displayMetrics are null.
     */
    val density
            by lazy {
                (AppSession.appDependencies.application.resources?.displayMetrics?.density ?: 1.0f)
            }

    /**
     * Because this is lazy, the value is read once and is not updated later, even if the display
     * metrics change.
     */
    val screenWidth
            by lazy {
                AppSession.appDependencies.application.resources.displayMetrics.widthPixels
            }

    val screenHeight
            by lazy {
                val displayMetrics = AppSession.appDependencies.application.resources.displayMetrics

                displayMetrics.heightPixels
            }

    val heightProperty = LsProperty<View, Float>(
            {
                // The getter reads the laid-out height, but the setter writes layoutParams.height,
                // so a value set here is not read back until the next layout pass.
                height.toFloat()
            },
            { float ->
                layoutParams.height = float.roundToInt()
            }
    )

    val widthProperty = LsProperty<View, Float>(
            {
                width.toFloat()
            },
            { float ->
                layoutParams.width = float.roundToInt()
            }
    )

    val alphaProperty = LsProperty<View, Float>(
            {
                alpha
            },
            { float ->
                alpha = float
            }
    )

    val translationXProperty = LsProperty<View, Float>(
            {
                translationX
            },
            { float ->
                translationX = float
            }
    )

    val translationYProperty = LsProperty<View, Float>(
            {
                translationY
            },
            { float ->
                translationY = float
            }
    )

    val scaleXProperty: LsProperty<View, Float> = LsProperty(
            { scaleX },
            { scaleX ->
                this.scaleX = scaleX
            }
    )

    val scaleYProperty: LsProperty<View, Float> = LsProperty(
            { scaleY },
            { scaleY ->
                this.scaleY = scaleY
            }
    )

    val shadowScaleXProperty = LsProperty<HasShadow, Float>(
            { transientShadow?.scaleX ?: 0f},
            { float ->
                transientShadow?.let {
                    transientShadow = it.copy(scaleX = float)
                }
            }
    )

    val shadowScaleYProperty = LsProperty<HasShadow, Float>(
            { transientShadow?.scaleY ?: 0f },
            { float ->
                transientShadow?.let {
                    transientShadow = it.copy(scaleY = float)
                }
            }
    )

    val shadowShiftYProperty = LsProperty<HasShadow, Float>(
            { transientShadow?.shiftY?.toFloat() ?: 0f },
            { float ->
                transientShadow?.let {
                    // toInt() truncates toward zero, so 2.9f becomes 2 and -2.9f becomes -2.
                    transientShadow = it.copy(shiftY = float.toInt())
                }
            }
    )

    val shadowElevationProperty = LsProperty<HasShadow, Float>(
            { transientShadow?.elevation?.toFloat() ?: 0f },
            { float ->
                transientShadow?.let {
                    transientShadow = it.copy(elevation = float.toInt())
                }
            }
    )

    /**
     * get animator which will animate the width, height, x, and y of a view over time, getting values from the
     * [referenceView].
     *
     * @param animatingView the view that will be animating.
     * @param referenceView the view that will determine the final state.
     * @param rootView the containing view of both the animating view and the reference view. Used for offset correction.
     *
     * @param onUpdate a callback that will be executed during every step of the animation.
     */
    fun animateViewBounds(
            animatingView: ViewGroup,
            referenceView: ViewGroup,
            rootView: ViewGroup,
            onUpdate: () -> Unit = {}
    ): AnimatorSet {
        // The target bounds are taken once, at this call, and do not follow later moves of
        // referenceView.
        return animateViewBoundsToRect(animatingView, getBoundingRect(referenceView, rootView), onUpdate)
    }

    /**
     * get animator which will animate the width, height, x, and y of a view over time, getting final values from a rect.
     *
     * @param animatingView the view that will be animating.
     * @param rect the final state for the animating view.
     *
     * @param onUpdate a callback that will be executed during every step of the animation.
     */
    fun animateViewBoundsToRect(
            animatingView: ViewGroup,
            rect: Rect,
            onUpdate: () -> Unit = {}
    ) : AnimatorSet {

        return AnimatorSet().apply {
            // The three zipped lists must stay in the same order (x, y, width, height). Each view
            // getter is paired with the rect getter and setter at the same position, so reordering
            // one list pairs a value with the wrong property.
            playTogether(
                    ( listOf<(View) -> Float>({ it.x },
                            { it.y },
                            { getCorrectWidth(it).toFloat() },
                            { getCorrectHeight(it).toFloat() })
                            zip listOf<(Rect) -> Float>({ it.left.toFloat() },
                            { it.top.toFloat() },
                            { it.width().toFloat() },
                            { it.height().toFloat() })
                            ).zip(listOf<(View, Float) -> Unit>({ view, f -> view.x = f },
                            { view, f -> view.y = f },
                            { view, f -> view.layoutParams.width = f.roundToInt() },
                            { view, f -> view.layoutParams.height = f.roundToInt() }
                    )).map { (getters, setter) ->
                        val (getView, getRef) = getters
                        // Layout on every step is forced because width and height are written to
                        // layoutParams, which only change the view once layout runs again.
                        layoutParamTransitionAnimation(getView, getRef, setter, animatingView, rect, onUpdate, true)
                    }
            )
        }
    }

    internal fun getViewOffset(rootView: View): Int {
        val location = intArrayOf(0,0)

        rootView.getLocationOnScreen(location)
        // Index 1 holds the on-screen y coordinate of the view's top edge.
        return location[1]
    }

    fun <V> layoutParamTransitionAnimation(
            param: LsProperty<V, Float>,
            finalValue: Float,
            animatingView: V,
            onUpdate: () -> Unit = {},
            layoutOnEachStep: Boolean = false
    ) : ValueAnimator {

        // The reference getter ignores its argument, so a plain Any() is enough as the reference.
        return layoutParamTransitionAnimation(
                param.getter,
                { finalValue },
                param.setter,
                animatingView,
                Any(),
                onUpdate,
                layoutOnEachStep
        )
    }

    fun screenHeightMinusTopBar(rootView: View): Int {
        val viewOffset = getViewOffset(rootView)
        val screenHeight = screenHeight

        // For example, a 1920 px screen with the root view's top at 72 px gives 1848.
        return screenHeight - viewOffset
    }

    /**
     * Internal implementation for all of the list of layoutParamTransitionAnimation() functions.
     */
    fun <V,T> layoutParamTransitionAnimation(
            getViewParam: (V) -> Float,
            getRefParam: (T) -> Float,
            setParam: (V, Float) -> Unit,
            animatingView: V,
            reference: T,
            onUpdate: () -> Unit = {},
            layoutOnEachStep: Boolean = false
    ) : ValueAnimator {

        // Both endpoints are read here, when the animator is built, not when it starts. If the
        // view changes before start() is called, it first jumps back to the value read here.
        return ValueAnimator.ofFloat(getViewParam(animatingView), getRefParam(reference)).apply {
            addUpdateListener {
                setParam(animatingView, it.animatedValue as Float)
                onUpdate()

                // Only a View target is laid out again. For any other type, such as a HasShadow,
                // this flag has no effect.
                if(layoutOnEachStep)
                    (animatingView as? View)?.requestLayout() }
        }
    }

    /**
     * Get a [ValueAnimator] which animates one of a [View]'s layout params (x, y, width, etc.) to another
     * [View]'s.
     *
     * @param getParam get a param from a view
     * @param setParam set a param to a view
     * @param animatingView view that will animate during the life of the returned [ValueAnimator]
     * @param reference view that provide the target value for [animatingView] to animate to using [getParam]
     * @param onUpdate an action that will be executed during every step of the animation; used for additional manual animations
     *                 (i.e. positioning a view that can't be positioned by `animatingView`'s `x` and `y`).
     * @see ValueAnimator.ofFloat for more info on how the animator works
     */
    fun <V> layoutParamTransitionAnimation(
            getParam: (V) -> Float,
            setParam: (V, Float) -> Unit,
            animatingView: V,
            reference: V,
            onUpdate: () -> Unit = {}
    ) : ValueAnimator {

        // The same getter gives the start value from animatingView and the end value from
        // reference.
        return layoutParamTransitionAnimation(getParam, getParam, setParam, animatingView, reference, onUpdate)
    }

    /**
     * Get a [ValueAnimator] which animates one of a [View]'s layout params (x, y, width, etc.) from [startValue]
     * to [finalValue].
     *
     * @param setParam set a param to a view
     * @param startValue value the animation starts from
     * @param finalValue value the animation ends at
     * @param animatingView view that will animate during the life of the returned [ValueAnimator]
     * @param onUpdate an action that will be executed during every step of the animation; used for additional manual animations
     *                 (i.e. positioning a view that can't be positioned by `animatingView`'s `x` and `y`).
     * @see ValueAnimator.ofFloat for more info on how the animator works
     */
    fun <V> layoutParamTransitionAnimation(
            setParam: (V, Float) -> Unit,
            startValue: Float,
            finalValue: Float,
            animatingView: V,
            onUpdate: () -> Unit = {}
    ) : ValueAnimator {

        // The animation always starts from startValue, whatever the view's current value is.
        return layoutParamTransitionAnimation(
                { startValue },
                { finalValue },
                setParam,
                animatingView,
                Any(),
                onUpdate)
    }
}
