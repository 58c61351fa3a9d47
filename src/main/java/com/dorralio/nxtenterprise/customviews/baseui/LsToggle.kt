/*
 * A custom toggle switch that inflates a layout of a track, a thumb and two icons, then slides the
 * thumb and tints the track to match a four-value State. Clicks only report the requested on/off
 * value through onToggled, unless useDefaultToggleListener is set, in which case the view switches
 * itself through setState. setState jumps straight to a state when coming from Uninitialized or
 * when the state is unchanged; otherwise it runs a combined thumb, track colour and alpha
 * animation and cancels any animation still running. The thumb's right end is only known after
 * layout, so a state given in XML is applied from a one-shot pre-draw listener.
 */
package com.dorralio.nxtenterprise.customviews.baseui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Property
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.applyLayoutDefault
import com.dorralio.nxtenterprise.utils.ArgbEvaluator
import com.dorralio.nxtenterprise.utils.getThemeColor
import kotlin.math.max
import kotlin.math.roundToInt

class LsToggle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Uninitialized is the starting value and is also what unknown style values map to; clicks are
     * ignored in both Uninitialized and Disabled.
     */
    sealed class State {
        object Uninitialized : State()
        object Disabled : State()
        object Off : State()
        object On : State()
    }

    /**
     * We attempt to animate based on the current state
     * If we're in uninitialized, we just jump to that state w/o animation
     */
    private var state: State = State.Uninitialized

    /**
     * When true, clicks go to onDefaultOnToggled and the view changes state itself; when false,
     * the view stays as it is until the caller calls setState.
     */
    var useDefaultToggleListener: Boolean = false

    /**
     * The default does nothing, so with the default listener off and no callback set, a click has
     * no visible effect.
     */
    var onToggled: (isOn: Boolean) -> Unit = {}
    val onDefaultOnToggled: (isOn: Boolean) -> Unit = {
        setState(if (it) State.On else State.Off)
    }

    /**
     * These theme colours are only starting values; applyFromStyle or setAttributes may replace
     * them.
     */
    var trackOffColor: Int = context.getThemeColor(R.attr.onSurface900)
    var trackOnColor: Int = context.getThemeColor(R.attr.secondary200)
    var thumbColor: Int = Color.WHITE

    /**
     * Attaching the inflated children to this layout is what lets every findViewById call below
     * find the track, thumb and icons.
     */
    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.zensarix_toggle,
            this,
            true
        )

        // The state is read at click time: Off requests true and On requests false.
        setOnClickListener {
            when (state) {

                State.Disabled -> return@setOnClickListener

                State.Off -> {
                    if (useDefaultToggleListener) {
                        onDefaultOnToggled.invoke(true)
                    } else {
                        onToggled.invoke(true)
                    }
                }
                State.On -> {

                    if (useDefaultToggleListener) {
                        onDefaultOnToggled.invoke(false)
                    } else {
                        onToggled.invoke(false)
                    }
                }
                else -> return@setOnClickListener
            }
        }

        // applyFromStyle recycles this TypedArray, so it must not be read after that call.
        with(context.theme.obtainStyledAttributes(attrs, R.styleable.LSToggle, defStyleAttr, 0)) {
            applyFromStyle(this)
        }
    }


    /**
     * The thumb animation reaches this property through a Property object named "thumbPosition".
     */
    private var thumbPosition: Float
        get() = findViewById<AppCompatImageView>(R.id.toggle_thumb).x
        /**
         * The thumb's x is set directly, so positions are in this layout's coordinates, and the
         * left end equals the offset dimension.
         */
        private set(value) {
            findViewById<AppCompatImageView>(R.id.toggle_thumb).x = value
        }

    /**
     * Animated through a Property object. It is initialised after the init block, so it starts from
     * the style's off colour.
     */
    private var trackColor: Int = trackOffColor
        set(value) {
            field = value
            findViewById<AppCompatImageView>(R.id.toggle_track).setColorFilter(value)
        }

    /**
     * A value of -1 means not measured yet. onLayout computes it once, and setToggleDimensions
     * recomputes it; for example, width 100, thumb 40 and offset 4 give 100 − 40 − 4 = 56.
     */
    private var rightmostThumbPos: Float = NOT_YET_SET
    private val leftmostThumbPos: Float =
        resources.getDimension(R.dimen.zensarix_toggle_thumb_offset)

    /**
     * This holds the running animation so that a new state change can cancel it; the listener
     * clears it when the animation ends or is cancelled.
     */
    private var activeAnimator: Animator? = null
    private val toggleAnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator?) {
            activeAnimator = null
        }

        override fun onAnimationRepeat(animation: Animator?) {}
        override fun onAnimationEnd(animation: Animator?) {
            activeAnimator = null
        }

        override fun onAnimationStart(animation: Animator?) {}
    }

    /**
     * The current thumbColor is passed rather than null, so the thumb's tint is applied once at
     * construction.
     */
    private fun applyFromStyle(attributes: TypedArray) {
        setAttributes(
            attributes.getColor(R.styleable.LSToggle_lsToggleTrackOffColor, trackOffColor),
            attributes.getColor(R.styleable.LSToggle_lsToggleTrackOnColor, trackOnColor),
            thumbColor
        )

        val stateId =
            attributes.getInt(R.styleable.LSToggle_lsToggleState, NO_STATE)
        // The listener removes itself after the first call, so later redraws don't reset the
        // state. If the captured observer is no longer alive, the listener is removed from the
        // view's current observer.
        if (stateId != NO_STATE) {
            val vto = viewTreeObserver
            vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {

                override fun onPreDraw(): Boolean {
                    // Coming from Uninitialized, this jumps to the state without animation.
                    setState(stateId.toState())
                    if (vto.isAlive) {
                        vto.removeOnPreDrawListener(this)
                    } else {
                        viewTreeObserver.removeOnPreDrawListener(this)
                    }
                    return true
                }
            })
        }

        useDefaultToggleListener =
            attributes.getBoolean(R.styleable.LSToggle_lsToggleUseDefaultClick, false)

        attributes.recycle()
    }

    /**
     * This maps the lsToggleState attribute: 0 is Disabled, 1 is Off, 2 is On, and any other value
     * is Uninitialized.
     */
    private fun Int.toState(): State {
        return when (this) {
            0 -> State.Disabled
            1 -> State.Off
            2 -> State.On
            else -> State.Uninitialized
        }
    }

    /**
     * Every layout pass puts the thumb and icons back in place. While On, the thumb is snapped
     * back to the right end.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (rightmostThumbPos == NOT_YET_SET) {
            rightmostThumbPos =
                width.toFloat() - findViewById<AppCompatImageView>(R.id.toggle_thumb).width - resources.getDimension(R.dimen.zensarix_toggle_thumb_offset)
        }

        // The thumb's vertical inset uses the same offset dimension as its horizontal ends.
        findViewById<AppCompatImageView>(R.id.toggle_thumb).y =
            resources.getDimension(R.dimen.zensarix_toggle_thumb_offset)


        // The off icon's x is the track width minus the larger of half the thumb-plus-icon width
        // and the on icon's width plus the margin. For example, track 100, thumb 40, icons 20 and
        // margin 8 give 100 − max(30, 28) = 70.
        with(findViewById<AppCompatImageView>(R.id.off_icon)) {
            x = this@LsToggle.findViewById<AppCompatImageView>(R.id.toggle_track).width.toFloat() - max(
                (this@LsToggle.findViewById<AppCompatImageView>(R.id.toggle_thumb).width + this@LsToggle.findViewById<AppCompatImageView>(
                    R.id.off_icon
                ).width) / 2f,
                (this@LsToggle.findViewById<AppCompatImageView>(R.id.on_icon).width + resources.getDimension(
                    R.dimen.zensarix_toggle_track_icon_margin
                ))
            )
        }
        // This centres the on icon under a thumb flush with the left edge, but never closer than
        // the margin. For example, thumb 40, icon 20 and margin 8 give max(10, 8) = 10.
        with(findViewById<AppCompatImageView>(R.id.on_icon)) {

            x =
                max(
                    (this@LsToggle.findViewById<AppCompatImageView>(R.id.toggle_thumb).width - this@LsToggle.findViewById<AppCompatImageView>(
                        R.id.on_icon
                    ).width) / 2f,
                    resources.getDimension(
                        R.dimen.zensarix_toggle_track_icon_margin
                    )
                )
        }

        when (state) {
            State.On -> {
                thumbPosition = rightmostThumbPos
            }
            else -> Unit
        }
    }


    /**
     * A null argument leaves that setting alone. A new track colour is tinted right away only if
     * it matches the current state; otherwise it takes effect on the next display or animation.
     */
    fun setAttributes(
        @ColorInt trackOffColor: Int? = this.trackOffColor,
        @ColorInt trackOnColor: Int? = this.trackOnColor,
        @ColorInt thumbColor: Int? = null,
        offIcon: Drawable? = null,
        onIcon: Drawable? = null
    ) {

        trackOffColor?.let {
            this.trackOffColor = it
            if (state == State.Off) {
                findViewById<AppCompatImageView>(R.id.toggle_track).setColorFilter(it)
            }
        }

        trackOnColor?.let {
            this.trackOnColor = it
            if (state == State.On) {
                findViewById<AppCompatImageView>(R.id.toggle_track).setColorFilter(it)
            }
        }

        thumbColor?.let {
            this.thumbColor = it
            findViewById<AppCompatImageView>(R.id.toggle_thumb).setColorFilter(it)
        }

        offIcon?.let {
            findViewById<AppCompatImageView>(R.id.off_icon).setImageDrawable(it)
        }

        onIcon?.let {
            findViewById<AppCompatImageView>(R.id.on_icon).setImageDrawable(it)
        }
    }


    /**
     * The state is stored as soon as the animation starts, so a click made mid-animation already
     * sees the new state.
     */
    fun setState(newState: State) {

        when {
            state == State.Uninitialized -> displayState(newState)
            newState != state -> {
                animateToState(newState)
            }
            else -> displayState(newState)
        }
        state = newState
    }

    /**
     * Disabled shows the thumb at the left and the off colour, at reduced opacity.
     */
    private fun displayState(newState: State) {
        thumbPosition = if (newState == State.On) {
            rightmostThumbPos
        } else {
            leftmostThumbPos
        }

        trackColor = if (newState == State.On) {
            trackOnColor
        } else {
            trackOffColor
        }

        alpha = if (newState == State.Disabled) {
            TOGGLE_DISABLED_OPACITY
        } else {
            FULL_OPACITY
        }
    }

    private fun animateToState(newState: State) {
        animateToState(newState, DEFAULT_DURATION)
    }

    /**
     * Each animator starts from the current thumb position, colour and alpha, so a cancelled
     * animation continues from wherever it stopped.
     */
    private fun animateToState(newState: State, duration: Long) {
        // Cancelling triggers the listener's onAnimationCancel, which clears activeAnimator before
        // the new set is stored.
        activeAnimator?.cancel()

        val thumbDestinationPosition = if (newState == State.On) {
            rightmostThumbPos
        } else {
            leftmostThumbPos
        }

        val trackDestinationColor = if (newState == State.On) {
            trackOnColor
        } else {
            trackOffColor
        }

        val alphaValue = if (newState == State.Disabled) {
            TOGGLE_DISABLED_OPACITY
        } else {
            FULL_OPACITY
        }

        AnimatorSet().apply {
            playTogether(
                thumbAnimator(
                    thumbPosition,
                    thumbDestinationPosition
                ), trackColorAnimator(
                    trackColor,
                    trackDestinationColor
                ), alphaAnimator(
                    this@LsToggle.alpha,
                    alphaValue
                )
            )

            this.duration = duration
            addListener(toggleAnimatorListener)
            start()
            activeAnimator = this
        }

    }

    /**
     * The Property calls thumbPosition's private accessors directly; the animator is not given
     * only the property's name to look up.
     */
    private fun thumbAnimator(start: Float, end: Float) =
        ObjectAnimator.ofFloat(this, object : Property<LsToggle, Float>(Float::class.javaObjectType, "thumbPosition") {
            override fun get(target: LsToggle): Float = target.thumbPosition
            override fun set(target: LsToggle, value: Float) {
                target.thumbPosition = value
            }
        }, start, end)

    private fun trackColorAnimator(start: Int, end: Int): ObjectAnimator {
        return ObjectAnimator.ofInt(this, object : Property<LsToggle, Int>(Int::class.javaObjectType, "trackColor") {
            override fun get(target: LsToggle): Int = target.trackColor
            override fun set(target: LsToggle, value: Int) {
                target.trackColor = value
            }
        }, start, end)
            .apply {
                // ArgbEvaluator interpolates each colour channel separately. Animating the packed
                // int as one number would produce unrelated intermediate colours.
                setEvaluator(ArgbEvaluator.instance)
            }
    }

    /**
     * alpha is animated by name through View's public setAlpha.
     */
    private fun alphaAnimator(start: Float, end: Float) =
        ObjectAnimator.ofFloat(this, "alpha", start, end)

    /**
     * The thumb is kept square with side height − 2·offset. For example, height 48 and offset 4
     * give a thumb of 40, and width 100 then gives a right end of 56.
     */
    fun setToggleDimensions(widthPx: Int, heightPx: Int) {
        applyLayoutDefault {
            width = widthPx
            height = heightPx
        }
        with(findViewById<AppCompatImageView>(R.id.toggle_thumb)) {
            applyLayoutDefault {
                val dimen = heightPx - resources.getDimension(R.dimen.zensarix_toggle_thumb_offset).times(2)
                width = dimen.roundToInt()
                height = dimen.roundToInt()
                rightmostThumbPos = widthPx.toFloat() - dimen.roundToInt() - resources.getDimension(R.dimen.zensarix_toggle_thumb_offset)
            }
        }


        // The new layout params take effect on the next layout. onLayout keeps the right end
        // computed here, because the value is already set.
        requestLayout()

    }

    /**
     * NO_STATE is the getInt default, so a missing lsToggleState can be told apart from 0
     * (Disabled).
     */
    companion object {
        private const val FULL_OPACITY = 1F
        private const val TOGGLE_DISABLED_OPACITY = 0.25F
        private const val DEFAULT_DURATION = 300L
        private const val NOT_YET_SET = -1F
        private const val NO_STATE = -1
    }
}
