/*
 * A rounded, themed button view that inflates the ls_button layout, which holds a text label, a
 * lock icon and loading spheres, and shows or hides them according to State. Theme picks the
 * background, the text colour and the resting shadow. The `shadow` property keeps that resting
 * shadow, while `transientShadow` is the one applied and animated. When Enabled, a touch-down
 * shrinks the button to 90% and flattens its shadow; a release animates back to `shadow` and fires
 * the click listener with the current state. The content description is stored separately so that
 * Disabled wording can be wrapped around it.
 */
package com.dorralio.nxtenterprise.customviews.baseui

import android.animation.Animator
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.LsViewUtils
import com.dorralio.nxtenterprise.customviews.dpToPx
import com.dorralio.nxtenterprise.customviews.hide
import com.dorralio.nxtenterprise.customviews.show
import com.dorralio.nxtenterprise.lsmodules.AppSession
import com.dorralio.nxtenterprise.lsstyles.HasShadow
import com.dorralio.nxtenterprise.lsstyles.LsShadow
import com.dorralio.nxtenterprise.lsstyles.LsTheme
import com.dorralio.nxtenterprise.lsstyles.applyShadow
import com.dorralio.nxtenterprise.lsstyles.applyStyle
import com.dorralio.nxtenterprise.lsstyles.getMediumShadow
import com.dorralio.nxtenterprise.utils.getThemeColor

class LsButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RoundedView(context, attrs, defStyleAttr), HasShadow {
    /**
     * Enabled shows only the label, Disabled shows the label plus the lock icon, and Loading shows
     * only the spheres and starts them.
     */
    enum class State {
        Enabled, Disabled, Loading
    }

    /**
     * Declaration order matters, because applyFromStyle maps the XML integer to an ordinal in this
     * list.
     */
    enum class Theme {
        Primary, Accent, Basic, Disabled, Warn, Active, Active2
    }

    enum class PressedState {
        Pressed, NotPressed
    }

    /**
     * Holds the plain description, without any disabled wording, so that every state change can
     * rebuild the announced text from it.
     */
    private var enabledContentDescription: String?
    private var currentPressAnimator: Animator? = null
    private var currentUnpressAnimator: Animator? = null
    /**
     * The last pressed state that was applied. applyPressedState compares against it, so a
     * repeated Pressed or NotPressed does nothing.
     */
    private var pressedState: PressedState

    /**
     * applyShadow runs before the field is stored. The press animators change the drawn shadow
     * without touching `shadow`.
     */
    override var transientShadow: LsShadow? = null
        set(value) {
            applyShadow(value)
            field = value
        }

    /**
     * Holds the resting shadow. unpressAnimator reads its values to restore, and assigning it also
     * applies it at once through transientShadow.
     */
    var shadow: LsShadow? = null
        set(value) {
            transientShadow = value
            field = value
        }

    var state = State.Enabled
        set(value) {
            // The field is set before applyState because setContentDescription reads `state` to
            // choose the disabled wording.
            field = value
            applyState(value)
        }

    var theme = Theme.Primary
        set(value) {
            field = value
            applyTheme(value)
        }

    init {
        // Captures any description set through the view's XML attributes before applyState
        // rewrites it.
        enabledContentDescription = contentDescription?.toString()
        pressedState = PressedState.NotPressed

        // Inflation has to come first: state, text and colour setters all look up these child
        // views with findViewById.
        LayoutInflater.from(context).inflate(R.layout.ls_button, this, true)
        setDisabledButtonImage(R.drawable.lock_icon)
        findViewById<LsTextView>(R.id.ls_button_text).applyStyle(lsTheme.textStyles.button)

        // re-apply the current state so the child views match it
        state = state
        // Default padding of 17dp horizontally and 12dp vertically. Theme.Active later sets it to
        // zero.
        setPadding(17.dpToPx(), 12.dpToPx(), 17.dpToPx(), 12.dpToPx())
        // Turning clipping off keeps content drawn outside the bounds or padding from being cut
        // off.
        clipChildren = false
        clipToPadding = false

        // The TypedArray is recycled inside applyFromStyle, so it must not be used after that
        // call.
        val styleAttrs = context.theme.obtainStyledAttributes(attrs, R.styleable.LsButton, defStyleAttr, 0)
        applyFromStyle(styleAttrs)
    }

    private fun applyFromStyle(styleAttrs: TypedArray) {
        // Setting text also sets the content description, so an lsButtonText attribute replaces
        // any description from XML.
        styleAttrs.getString(R.styleable.LsButton_lsButtonText)?.let { text = it }

        // A missing attribute reads as -1, which gives Enabled. Otherwise the value is an ordinal:
        // 2 gives Loading. It must be under 3, or indexing values() throws.
        state = styleAttrs.getInt(R.styleable.LsButton_lsButtonState, -1).takeIf { it >= 0 }
            ?.let {
                State.values()[it]
            } ?: State.Enabled

        // The theme is always assigned here, so applyTheme runs at construction even for the
        // default. For example, 4 gives Warn (Primary 0, Accent 1, Basic 2, Disabled 3, Warn 4).
        theme = styleAttrs.getInt(R.styleable.LsButton_lsButtonTheme, -1).takeIf { it >= 0 }
            ?.let {
                Theme.values()[it]
            } ?: Theme.Primary

        styleAttrs.recycle()
    }

    /**
     * Read from AppSession on every access rather than cached.
     */
    private val lsTheme: LsTheme
        get() = AppSession.appDependencies.currentTheme

    private fun setDisabledButtonImage(@DrawableRes image: Int) {
        findViewById<AppCompatImageView>(R.id.ls_disabled_button_icon).setImageResource(image)
    }

    private fun setTextColor(@ColorInt color: Int) {
        findViewById<LsTextView>(R.id.ls_button_text).setTextColor(color)
    }

    /**
     * Reassigning the content description at the end lets the override add or drop the disabled
     * wording for the new state.
     */
    private fun applyState(newState: State) {
        when (newState) {
            State.Enabled -> {
                findViewById<LsTextView>(R.id.ls_button_text).show()
                findViewById<AppCompatImageView>(R.id.ls_disabled_button_icon).hide()
                findViewById<LsLoadingSpheres>(R.id.ls_button_loading_balls).hide()
            }
            State.Disabled -> {
                findViewById<LsTextView>(R.id.ls_button_text).show()
                findViewById<AppCompatImageView>(R.id.ls_disabled_button_icon).show()
                findViewById<LsLoadingSpheres>(R.id.ls_button_loading_balls).hide()
            }
            State.Loading -> {
                findViewById<LsTextView>(R.id.ls_button_text).hide()
                findViewById<AppCompatImageView>(R.id.ls_disabled_button_icon).hide()
                findViewById<LsLoadingSpheres>(R.id.ls_button_loading_balls).show()
                findViewById<LsLoadingSpheres>(R.id.ls_button_loading_balls).start()
            }
        }

        contentDescription = enabledContentDescription
    }

    /**
     * Each branch sets the background, the text colour and the resting shadow. Accent and Disabled
     * clear the shadow by setting it to null.
     */
    private fun applyTheme(theme: Theme) {
        when (theme) {
            Theme.Primary -> {
                background = ContextCompat.getDrawable(context, R.drawable.gradient_blastoise)
                this.setTextColor(context.getThemeColor(R.attr.onSurface0))
                this.shadow = context.getMediumShadow()
            }
            Theme.Warn -> {
                background = ContextCompat.getDrawable(context, R.drawable.gradient_charizard)
                this.setTextColor(context.getThemeColor(R.attr.onSurface0))
                this.shadow = context.getMediumShadow()
            }
            Theme.Accent -> {
                this.setBackgroundColor(context.getThemeColor(R.attr.primary50))
                this.setTextColor(context.getThemeColor(R.attr.primary200))
                this.shadow = null
            }
            Theme.Basic -> {
                this.setBackgroundColor(context.getThemeColor(R.attr.surface0))
                this.setTextColor(context.getThemeColor(R.attr.onSurface900))
                this.shadow = context.getMediumShadow()
            }
            Theme.Active -> {
                this.setBackgroundColor(context.getThemeColor(R.attr.surface0))
                this.setTextColor(context.getThemeColor(R.attr.primary200))
                // Only Active removes the padding, and no other branch sets it again.
                this.setPadding(0.dpToPx(), 0.dpToPx(), 0.dpToPx(), 0.dpToPx())
                this.shadow = context.getMediumShadow()
            }
            Theme.Active2 -> {
                this.setBackgroundColor(context.getThemeColor(R.attr.surface0))
                this.setTextColor(context.getThemeColor(R.attr.primary200))
                this.shadow = context.getMediumShadow()
            }
            Theme.Disabled -> {
                this.setBackgroundColor(context.getThemeColor(R.attr.surface400))
                this.setTextColor(context.getThemeColor(R.attr.onSurface0))
                this.shadow = null
            }
        }
    }

    /**
     * applyPressedState has to run before the field is updated, because it compares the old
     * pressedState with the new one.
     */
    private fun setPressedState(state: PressedState) {
        applyPressedState(state)
        pressedState = state
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Touches are handled only when Enabled. Disabled and Loading return false, so no press
        // animation or click happens, though a release still restores an earlier press. Any
        // ACTION_UP clicks, even one outside the view, as TextEntryBar forwards touches from a
        // larger area.
        if (state == State.Enabled) {
            // Other actions, such as ACTION_MOVE, return false without changing the press state.
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    setPressedState(PressedState.Pressed)
                }
                MotionEvent.ACTION_UP -> {
                    setPressedState(PressedState.NotPressed)
                    performClick()
                }
                MotionEvent.ACTION_CANCEL -> {
                    setPressedState(PressedState.NotPressed)
                }
                else -> {
                    return false
                }
            }
            return true
        }
        // This releases a press that began while the button was Enabled, so it doesn't stay shrunk
        // after the state changes.
        if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            setPressedState(PressedState.NotPressed)
        }
        return false
    }

    private fun applyPressedState(newPressedState: PressedState) {
        // Only a real transition animates, NotPressed→Pressed or Pressed→NotPressed. For example,
        // a second ACTION_DOWN while Pressed does nothing.
        if (pressedState == PressedState.NotPressed && newPressedState == PressedState.Pressed) {
            // only run the pressAnimator if it isn't already running.
            if (currentPressAnimator?.isRunning != true) {
                // Cancelling the opposite animator stops two sets from driving the same properties
                // at once.
                currentUnpressAnimator?.cancel()
                val pressAnimator = pressAnimator()
                pressAnimator.start()
                currentPressAnimator = pressAnimator
            }
        } else if (pressedState == PressedState.Pressed && newPressedState == PressedState.NotPressed) {
            // only run the unpressAnimator if it isn't already running.
            if (currentUnpressAnimator?.isRunning != true) {
                currentPressAnimator?.cancel()
                val unpressAnimator = unpressAnimator()
                unpressAnimator.start()
                currentUnpressAnimator = unpressAnimator
            }
        }
    }

    /**
     * Over 200 ms, scales the button to 0.9 on both axes and animates the shadow shift, scale and
     * elevation to 0, all together.
     */
    private fun pressAnimator(): Animator {
        val animatorSet = AnimatorSet()
        val buttonSizeAnimator = LsViewUtils.layoutParamTransitionAnimation(
            LsViewUtils.scaleXProperty, 0.9f, this
        )

        val buttonSizeAnimatorY = LsViewUtils.layoutParamTransitionAnimation(
            LsViewUtils.scaleYProperty, 0.9f, this
        )

        val shadowYShiftAnimator = LsViewUtils.layoutParamTransitionAnimation(
            LsViewUtils.shadowShiftYProperty, 0f, this
        )

        val shadowXAnimator = LsViewUtils.layoutParamTransitionAnimation(
            LsViewUtils.shadowScaleXProperty, 0f, this
        )
        val shadowYAnimator = LsViewUtils.layoutParamTransitionAnimation(
            LsViewUtils.shadowScaleYProperty, 0f, this
        )
        val shadowElevationAnimator = LsViewUtils.layoutParamTransitionAnimation(
            LsViewUtils.shadowElevationProperty, 0f, this
        )
        animatorSet.playTogether(
            buttonSizeAnimator,
            buttonSizeAnimatorY,
            shadowYShiftAnimator,
            shadowXAnimator,
            shadowYAnimator,
            shadowElevationAnimator
        )
        animatorSet.duration = 200
        return animatorSet
    }

    private fun unpressAnimator(): Animator {
        val animatorSet = AnimatorSet()
        val buttonSizeAnimator = LsViewUtils.layoutParamTransitionAnimation(
            LsViewUtils.scaleXProperty, 1f, this
        )

        val buttonSizeAnimatorY = LsViewUtils.layoutParamTransitionAnimation(
            LsViewUtils.scaleYProperty, 1f, this
        )

        // Each shadow target comes from the resting `shadow`, falling back to 0 when it is null. A
        // themeless or Accent button therefore returns to no shadow.
        val shadowYShiftAnimator = LsViewUtils.layoutParamTransitionAnimation(
            LsViewUtils.shadowShiftYProperty, shadow?.shiftY?.toFloat() ?: 0f, this
        )

        val shadowXAnimator = LsViewUtils.layoutParamTransitionAnimation(
            LsViewUtils.shadowScaleXProperty, shadow?.scaleX ?: 0f, this
        )
        val shadowYAnimator = LsViewUtils.layoutParamTransitionAnimation(
            LsViewUtils.shadowScaleYProperty, shadow?.scaleY ?: 0f, this
        )
        val shadowElevationAnimator = LsViewUtils.layoutParamTransitionAnimation(
            LsViewUtils.shadowElevationProperty, shadow?.elevation?.toFloat() ?: 0f, this
        )
        animatorSet.playTogether(
            buttonSizeAnimator,
            buttonSizeAnimatorY,
            shadowYShiftAnimator,
            shadowXAnimator,
            shadowYAnimator,
            shadowElevationAnimator
        )
        animatorSet.duration = 200
        return animatorSet
    }

    /**
     * The listener installed here reads `state` at click time, not when it is set. Assigning null
     * still installs an OnClickListener, which then does nothing.
     */
    var clickListener: ((State) -> Unit)? = null
        set(value) {
            setOnClickListener {
                value?.invoke(state)
            }
            field = value
        }

    override fun setContentDescription(contentDescription: CharSequence?) {
        // A null description is stored as an empty string.
        val newText = contentDescription?.toString() ?: ""
        enabledContentDescription = newText
        super.setContentDescription(
            if (state == State.Disabled) {
                // Only Disabled wraps the stored text in acc_button_disabled. Enabled and Loading
                // announce it unchanged.
                context.getString(R.string.acc_button_disabled, enabledContentDescription)
            } else {
                newText
            }
        )
    }

    /**
     * Reads and writes go straight to the label view, and writing also sets the content
     * description.
     */
    var text: String
        get() = findViewById<LsTextView>(R.id.ls_button_text).text.toString()
        set(value) {
            findViewById<LsTextView>(R.id.ls_button_text).text = value
            contentDescription = value
        }

    /**
     * Sets the button text (and content description) from the provided string resource
     */
    fun setTextResource(@StringRes textId: Int) {
        text = context.getString(textId)
    }

    /**
     * Unlike `text`, this changes only the label and leaves the content description as it was.
     */
    fun setTextValue(text: String) {
        findViewById<LsTextView>(R.id.ls_button_text).text = text
    }

    /**
     * Enables with the given theme, Primary by default, or disables with the Disabled theme. In
     * both cases state is set before theme.
     */
    fun enableOrDisableThemeAndState(enable: Boolean, enabledTheme: Theme = Theme.Primary) {
        if (enable) {
            setThemeAndStateEnabled(enabledTheme)
        } else {
            setThemeAndStateDisabled()
        }
    }

    /**
     * Setting state first means the content description gets its disabled wording before the theme
     * changes the colours.
     */
    fun setThemeAndStateDisabled() {
        state = State.Disabled
        theme = Theme.Disabled
    }

    fun setThemeAndStateEnabled(theme: Theme = Theme.Primary) {
        state = State.Enabled
        this.theme = theme
    }
}
