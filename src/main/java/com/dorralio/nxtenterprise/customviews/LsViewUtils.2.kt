package com.dorralio.nxtenterprise.customviews

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.Build
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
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
import com.dorralio.nxtenterprise.customviews.baseui.SnackbarErrorModel2
import com.dorralio.nxtenterprise.lsstyles.AndroidBottomBarTheme
import com.dorralio.nxtenterprise.lsstyles.color.constantGradient
import com.dorralio.nxtenterprise.utils.getThemeColor
import com.dorralio.nxtenterprise.utils.launchCoroutineOnMain
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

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
fun View.getDescendants(): List<View> = flattenTree { (it as? ViewGroup)?.getChildren() ?: emptyList() }

fun ViewGroup.getChildren(): List<View> = (0 until childCount).map { getChildAt(it) }

/**
 * Throws when no child is of type V, because null cannot be cast to the non-null V.
 */
inline fun <reified V : View> ViewGroup.getChildOfType(): V = getChildren().firstOrNull { it is V } as V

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
fun View.make(error: SnackbarErrorModel2, action: () -> Unit): Snackbar =
        Snackbar.make(this, error.text, error.duration)
                .setAction(error.actionText) { action() }

/**
 * Creates a snackbar and shows it after a 200 millisecond delay.
 */
fun View.makeAndShow(error: SnackbarErrorModel2, action: () -> Unit): Snackbar {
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
    val drawable = constantGradient(this)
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
