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
import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.Build
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.MotionEvent
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.text.util.LinkifyCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.zensarix.reactive.flattenTree
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.baseui.SnackbarErrorWithActionModel
import com.dorralio.nxtenterprise.lsstyles.AndroidBottomBarTheme
import com.dorralio.nxtenterprise.lsstyles.color.constantGradient
import com.dorralio.nxtenterprise.utils.getThemeColor
import com.dorralio.nxtenterprise.utils.launchCoroutineOnMain
import kotlinx.coroutines.delay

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
        return animateViewBoundsToRect(animatingView, referenceView.getBoundingRect(rootView), onUpdate)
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
                            { it.getCorrectWidth().toFloat() },
                            { it.getCorrectHeight().toFloat() })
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
                param.get,
                { finalValue },
                param.set,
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

// Basic utilities for manipulating views

/**
 * Measured height, or the layout params height if the view has not been measured yet.
 */
fun View.getCorrectHeight(): Int = if (0 == height) layoutParams.height else height

/**
 * Measured width, or the layout params width if the view has not been measured yet.
 */
fun View.getCorrectWidth(): Int = if (0 == width) layoutParams.width else width

inline fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Shows or hides the View, depending on [show].
 * Simple convenience function so you don't have to write if/else every time.
 */
fun View.showOrHide(show: Boolean) {
    if (show) this.show()
    else hide()
}

/**
 * Mark this view as View.INVISIBLE (instead of GONE or VISIBLE)
 */
inline fun View.invisible() {
    visibility = View.INVISIBLE
}

inline fun View.hide() {
    visibility = View.GONE
}

fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

/**
 * VISIBLE becomes GONE. INVISIBLE and GONE both become VISIBLE.
 */
fun View.toggleVisibility(): Unit = showOrHide(visibility != View.VISIBLE)

fun Boolean.toVisibility(): Int = if (this) View.VISIBLE else View.GONE

fun List<View>.hideAll(): Unit = setVisibilities(View.GONE)

fun List<View>.showAll(): Unit = setVisibilities(View.VISIBLE)

fun List<View?>.setVisibilities(visibility: Int) {
    for (view in this) {
        if (view != null) {
            view.visibility = visibility
        }
    }
}

/**
 * Shows the view with an alpha animation
 */
inline fun View.fadeIn(duration: Long, finalAlpha: Float = 1F) {
    this.show()
    // Starting from 0 makes the fade always begin fully transparent, even if the view was already
    // partly shown.
    this.alpha = 0F
    this.animate().alpha(finalAlpha).setDuration(duration).start()
}

inline fun View.fadeOut(duration: Long) {
    // The end action does not run if the animation is cancelled, so the view can stay visible.
    // Alpha is left at 0, so a later show() alone leaves the view transparent.
    this.animate().alpha(0F).setDuration(duration).withEndAction {
        this.hide()
    }.start()
}

fun View.fadeInOrOut(fadeIn: Boolean, duration: Long, finalAlpha: Float = 1F) {
    if (fadeIn) {
        this.fadeIn(duration, finalAlpha)
    } else {
        fadeOut(duration)
    }
}

/**
 * Returns the nearest [RecyclerView] among this view and its ancestors, or null if there is none.
 */
fun View.findNearestRecyclerAncestor(): RecyclerView? {
    return this.getAncestors().filterIsInstance<RecyclerView>().firstOrNull()
}

/**
 * This view followed by each of its ancestors, up to the root.
 */
fun View.getAncestors(): List<View> = generateSequence(this) { it.parent as? View }.toList()

/**
 * This view together with all views below it.
 */
val View.descendants: List<View> get() = flattenTree<View> { (it as? ViewGroup)?.children ?: emptyList() }

val ViewGroup.children: List<View> get() = (0 until childCount).map { getChildAt(it) }

/**
 * Throws when no child is of type V, because null cannot be cast to the non-null V.
 */
inline fun <reified V : View> ViewGroup.getChildOfType(): V = children.firstOrNull { it is V } as V

/**
 * Evaluates to true if view and all ancestors are visible.
 */
fun View.allAncestorsAreVisible(): Boolean {
    // An INVISIBLE or GONE ancestor makes this false.
    return this.getAncestors().all { it.isVisible() }
}

/**
 * Run [action] on the next pre-draw pass, then remove the listener.
 */
inline fun <V : View> V.doOnPreDraw(crossinline action: (V) -> Unit): V {
    val vto = viewTreeObserver
    vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            action(this@doOnPreDraw)
            // The captured observer can die once the view is attached and gets a new one, and
            // removing from a dead observer throws, so the view's current observer is used
            // instead.
            if (vto.isAlive) {
                vto.removeOnPreDrawListener(this)
            } else {
                viewTreeObserver.removeOnPreDrawListener(this)
            }
            // Returning true lets this draw pass go ahead.
            return true
        }
    })
    return this
}

/**
 * Run [action] on pre-draw; the listener is removed [delayToRemove] milliseconds after a pre-draw pass.
 */
fun View.doOnPreDrawWithDelayedRemoval(delayToRemove: Long = 200L, action: (View) -> Unit) {
    val vto = viewTreeObserver
    vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        // Each pre-draw pass starts another delayed removal, so it can be called more than once
        // before the listener is gone.
        override fun onPreDraw(): Boolean {
            action(this@doOnPreDrawWithDelayedRemoval)
            val listener = this
            // The listener stays registered for delayToRemove ms, so action can run on every
            // pre-draw in that window, not just once.
            launchCoroutineOnMain {
                delay(delayToRemove)
                if (vto.isAlive) {
                    vto.removeOnPreDrawListener(listener)
                } else {
                    viewTreeObserver.removeOnPreDrawListener(listener)
                }
            }
            return true
        }
    })
}

inline fun View.runOnceOnLayoutChanged(crossinline callback: (View) -> Unit) {
    this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            callback(view)
            // Removed after the first call, so callback runs for one layout change only.
            this@runOnceOnLayoutChanged.removeOnLayoutChangeListener(this)
        }
    })
}

/**
 * Allows you to easily set constraints for things in ConstraintLayouts without boilerplate.
 */
fun ConstraintLayout.editConstraints(block: ConstraintSet.() -> Unit) = ConstraintSet().run {
    // Cloning first keeps every constraint that block does not change.
    clone(this@editConstraints)
    block(this)
    applyTo(this@editConstraints)
}

/**
 * Screen bounds of this view, shifted up by the offset of [rootView].
 */
fun View.getBoundingRect(rootView: View): Rect {
    val locationArr = IntArray(2)
    getLocationOnScreen(locationArr)

    val cutoffX = LsViewUtils.getViewOffset(rootView)
    val x = locationArr[0]
    // Only the vertical position is offset. For example, a screen y of 300 with a root offset of
    // 75 gives a top of 225.
    val y = locationArr[1] - cutoffX
    val w = getCorrectWidth()
    val h = getCorrectHeight()

    return Rect(x, y, x + w, y + h)
}

fun View.showInRect(rect: Rect) {
    y = rect.top.toFloat()
    x = rect.left.toFloat()
    layoutParams = layoutParams.apply {
        height = rect.height()
        width = rect.width()
    }
    requestLayout()
}

fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

fun ViewGroup.addViewIdempotent(child: View, index: Int) {
    // Does nothing if the child is already ours. Otherwise it detaches from its old parent first,
    // because addView throws when the child already has a parent.
    if ((child.parent as? ViewGroup) != this) {
        (child.parent as? ViewGroup)?.removeView(child)
        addView(child, index)
    }
}

fun ViewGroup.addViewIdempotent(child: View) {
    // Same rule as the indexed overload: detach from the old parent, then add.
    if ((child.parent as? ViewGroup) != this) {
        (child.parent as? ViewGroup)?.removeView(child)
        addView(child)
    }
}

fun EditText.addTextWatcherIdempotent(textWatcher: TextWatcher?) {
    if (textWatcher != null) {
        // Removing first keeps a watcher from being registered twice. A null watcher is ignored.
        removeTextChangedListener(textWatcher)
        addTextChangedListener(textWatcher)
    }
}

/**
 * True if the raw coordinates of this event fall inside the visible area of [view].
 */
fun MotionEvent.isInsideView(view: View?): Boolean {
    val rect = Rect()
    // A null view leaves the rect empty, and an empty Rect contains no point, so the result is
    // false.
    view?.getGlobalVisibleRect(rect)
    return rect.contains(rawX.toInt(), rawY.toInt())
}

fun TextView.linkifyAndMakeSelectable() {
    setLinkTextColor(currentTextColor)
    LinkifyCompat.addLinks(this, Linkify.ALL)
    setTextIsSelectable(true)
    movementMethod = LinkMovementMethod.getInstance()
}

val TextView.textWidth: Int
    get() {
        val rect = Rect()
        // These are the tight bounds of the drawn glyphs, not the advance width of the text.
        paint.getTextBounds(text.toString(), 0, text.length, rect)
        return rect.width()
    }

/**
 * Creates a snackbar on [this] for [error] that runs [action] when its action is tapped.
 */
fun View.make(error: SnackbarErrorWithActionModel, action: () -> Unit): Snackbar =
        Snackbar.make(this, error.text, error.duration)
                .setAction(error.actionText) { action() }

/**
 * Creates a snackbar and shows it after a 200 millisecond delay.
 */
fun View.makeAndShow(error: SnackbarErrorWithActionModel, action: () -> Unit): Snackbar {
    val snackbar = make(error, action)
    // Returns before the snackbar is shown, so callers can still change it during the 200 ms
    // delay.
    postDelayed({ snackbar.show() }, 200L)
    return snackbar
}

/**
 * A circular [ShapeDrawable] filled with [color].
 *
 * @param color The ARGB int that the [android.graphics.drawable.shapes.Shape] will be painted.
 * Access the [ShapeDrawable]'s [android.graphics.Paint] to change its Paint.[android.graphics.Paint.Style].
 */
fun circle(@ColorInt color: Int): ShapeDrawable {
    val efab = ShapeDrawable(OvalShape())
    efab.paint.color = color
    return efab
}

fun GradientDrawable.circular(): GradientDrawable = apply {
    shape = GradientDrawable.OVAL
}

fun GradientDrawable.rectangular(): GradientDrawable = apply {
    shape = GradientDrawable.RECTANGLE
}

/**
 * The product is rounded. For example, at a density of 2.625, 16 dp gives 42 px.
 */
fun Int.dpToPx(): Int = (LsViewUtils.density * this).roundToInt()

fun Int.pxToDp(): Int = (this / LsViewUtils.density).roundToInt()

fun Float.pxToDp(): Int = (this / LsViewUtils.density).roundToInt()

fun Int.withRoundedCornersDp(cornerRadiusDp: Int): Drawable =
    withRoundedCornersPx(cornerRadiusDp.dpToPx().toFloat())

/**
 * A constant gradient of this color with all corners rounded by [cornerRadiusPx].
 */
fun Int.withRoundedCornersPx(cornerRadiusPx: Float): Drawable {
    val drawable = this.constantGradient()
    // cornerRadii takes eight values, an x and y radius for each of the four corners.
    drawable.cornerRadii = List(8) { cornerRadiusPx }.toFloatArray()
    return drawable
}

val Context.spotShadowAlpha @RequiresApi(Build.VERSION_CODES.LOLLIPOP) get() =
    this.obtainFloatAttribute(android.R.attr.spotShadowAlpha)

val Context.ambientShadowAlpha @RequiresApi(Build.VERSION_CODES.LOLLIPOP) get() =
    this.obtainFloatAttribute(android.R.attr.ambientShadowAlpha)

/**
 * Tries to obtain the given view attribute that has been set at the Context's theme.
 */
fun Context.obtainFloatAttribute(@AttrRes attrId: Int): Float {
    val typedArray = theme.obtainStyledAttributes(intArrayOf(attrId))
    // Returns 0f when the theme does not set the attribute. The array is recycled after one read.
    val value = typedArray.getFloat(0, 0f)
    typedArray.recycle()
    return value
}

fun Activity.setBottomBarTheme(view: View, bottomBarTheme: AndroidBottomBarTheme) {
    window.navigationBarColor = getThemeColor(bottomBarTheme.colorAttr)
    // This replaces every system UI flag, not just the navigation bar one.
    view.systemUiVisibility = if (bottomBarTheme.useDarkButtons) View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR else 0
}

fun Activity.setTopBarColor(@AttrRes colorAttr: Int) {
    window.statusBarColor = getThemeColor(colorAttr)
}

/**
 * Vertical position of the content view on screen.
 */
fun Activity.getTopBarHeight(): Int {
    val location = IntArray(2)
    findViewById<View>(android.R.id.content).getLocationOnScreen(location)
    return location[1]
}

fun View.setOnDownAndUpListener(onDown: (View) -> Unit, onUp: (View) -> Unit, onCancel: (View) -> Unit) {
    setOnTouchListener { view, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                onDown(view)
                true
            }
            MotionEvent.ACTION_UP -> {
                onUp(view)
                true
            }
            MotionEvent.ACTION_CANCEL -> {
                onCancel(view)
                true
            }
            else -> false
        }
    }

    // The touch listener consumes DOWN and UP, so touches never reach the click listener. This
    // only fires through performClick, such as from accessibility services, so those users still
    // trigger onUp.
    setOnClickListener(onUp)
}

inline fun View.setOnClickListenerWithHighlight(@ColorInt defaultColor: Int, @ColorInt highlightColor: Int, crossinline onClick: (View) -> Unit) {
    setOnDownAndUpListener(
        { it.setBackgroundColor(highlightColor) },
        {
            it.setBackgroundColor(defaultColor)
            // The background is reset before onClick runs, so the highlight is cleared even if
            // onClick changes the view.
            onClick(it)
        },
        { it.setBackgroundColor(defaultColor) }
    )
}

/**
 * @param description The user-facing string that will describe what this button Will Do.
 * @param action The more technical version of what this will do, without relying on something being
 * in a button or not.
 */
inline fun View.setContentDescriptionAndAction(description: String, action: String) {
    contentDescription = context.getString(R.string.acc_description_tap_to_action, description, action)
}

/**
 * Top of this view on screen, minus the offset of [rootView].
 */
fun View.topRelativeToRoot(rootView: View): Int = with(intArrayOf(0, 0)) {
    getLocationOnScreen(this)
    val offset = LsViewUtils.getViewOffset(rootView)
    this[1] - offset
}

/**
 * Useful when adding or removing padding, etc., and you don't care about
 * everything else
 */
fun View.setPaddingTop(newPaddingTop: Int) {
    setPadding(paddingLeft, newPaddingTop, paddingRight, paddingBottom)
}

/**
 * Bottom of this view on screen, minus the offset of [rootView].
 */
fun View.bottomRelativeToRoot(rootView: View) = topRelativeToRoot(rootView) + getCorrectHeight()

fun View.getCenterCoords(): Pair<Int, Int> {
    val location = IntArray(2)
    getLocationOnScreen(location)

    // Uses integer division. For example, a width of 101 at screen x 40 gives a center x of 90.
    val centerX = (width / 2) + location[0]
    val centerY = (height / 2) + location[1]

    return centerX to centerY
}

fun ImageView.setTint(@ColorInt tint: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(tint))
}

inline fun <V : View> V.applyMargins(block: ViewGroup.MarginLayoutParams.() -> Unit) = apply {
    // Throws ClassCastException if the parent's params are not margin params. Reassigning the
    // params makes the change take effect.
    val margins = layoutParams as ViewGroup.MarginLayoutParams
    block(margins)
    layoutParams = margins
}

/**
 * Casts the layout params to [LP] and runs [block] on them.
 */
inline fun <reified LP : ViewGroup.LayoutParams, reified V : View> V.applyLayout(block: LP.() -> Unit) = apply {
    (layoutParams as LP).run(block)
}

/**
 * View agnostic layout configuration
 */
inline fun View.applyLayoutDefault(block: ViewGroup.LayoutParams.() -> Unit) = also {
    val layout = layoutParams
    block(layout)
    layoutParams = layout
}

/**
 * Runs [block] on this view after it has been posted to the view's message queue.
 */
inline fun <T : View> T.postApply(crossinline block: T.() -> Unit) = apply {
    post { block(this) }
}

inline fun Animator.onAnimationEnd(crossinline cb: () -> Unit): Animator {
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            cb()
        }

        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {}
    })
    return this
}

inline fun Animator.onAnimationStart(crossinline cb: () -> Unit): Animator {
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {
            cb()
        }
    })
    return this
}

fun ViewPropertyAnimator.onAnimationUpdateListener(
    start: (() -> Unit)? = null,
    end: (() -> Unit)? = null,
    cancel: (() -> Unit)? = null,
    repeat: (() -> Unit)? = null
) = setListener(object : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        start?.invoke()
    }

    override fun onAnimationEnd(animation: Animator) {
        end?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {
        cancel?.invoke()
    }

    override fun onAnimationRepeat(animation: Animator) {
        repeat?.invoke()
    }
})
