/*
 * A rounded, pill-shaped label whose single inner text view is restyled for one of three states:
 * selected, not selected, or cancel. Each of the four style setters stores its value and then
 * reapplies the stored state, so setState is the one place where background, typeface, size, text
 * color and check visibility are written. The inflated label_row layout must contain the
 * label_text, check_for_label_selected and spacer ids, because setState looks them up on every
 * call.
 */
package com.dorralio.nxtenterprise.customviews.compoundui

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.accessibility.ViewAccessibilityData
import com.dorralio.nxtenterprise.accessibility.applyAccessibilityData
import com.dorralio.nxtenterprise.customviews.baseui.LsBoldTextView
import com.dorralio.nxtenterprise.lsstyles.LsStyles

class LsRoundedButtonText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Used as the text color only in the SelectedAction branch; the other two states use their own
     * colors.
     */
    private var colorWhenSelected: Int = LsStyles.colors.lightBackground
    private var fontColorWhenNotSelected: Int = LsStyles.colors.darkGrey
    private var font: Typeface = LsStyles.textStyles.avenirBlack(context)
    private var fontSize: Float = 16f

    /**
     * Starts as NotSelected, but init never calls setState, so no state styling is applied until
     * setState or one of the setters runs.
     */
    private var state: State = State.NotSelected()

    init {
        LayoutInflater.from(context).inflate(R.layout.label_row, this)
        // Marks the inner text view with the invisible accessibility data, so that view is not
        // exposed on its own.
        findViewById<LsBoldTextView>(R.id.label_text).applyAccessibilityData(ViewAccessibilityData.invisible)
    }

    fun setFont(font: Typeface) {
        this.font = font
        this.setState(this.state)
    }

    fun setFontColorWhenNotSelected(colorWhenNotSelected: Int) {
        this.fontColorWhenNotSelected = colorWhenNotSelected
        this.setState(this.state)
    }

    fun setFontSize(fontSize: Float) {
        this.fontSize = fontSize
        this.setState(this.state)
    }

    fun setState(state: State) {
        this.state = state
        val text = findViewById<LsBoldTextView>(R.id.label_text)
        // The stored font is applied before the branch so every state starts from it; CancelAction
        // then overrides it, so setFont has no visible effect while cancelled.
        text.typeface = font
        when (state) {
            is State.SelectedAction -> {
                findViewById<LsBoldTextView>(R.id.label_text).apply {
                    this.background = GradientDrawable(
                        GradientDrawable.Orientation.TL_BR,
                        intArrayOf(
                            LsStyles.colors.blastoiseEnd,
                            LsStyles.colors.blastoiseEnd
                        )
                    ).apply {
                        // The eight values are x/y radius pairs for the four corners; at 100 each,
                        // ends round into a pill for any label up to 200 px tall.
                        this.cornerRadii = floatArrayOf(
                            100f, 100f, 100f,
                            100f, 100f, 100f,
                            100f, 100f
                        )
                    }
                    this.setFontSize(fontSize)
                    this.setTextColor(colorWhenSelected)
                }

                // The check and the spacer always toggle together, so the spacer only takes room
                // when the check is shown.
                if (state.displayCheck) {
                    findViewById<ImageView>(R.id.check_for_label_selected).visibility = View.VISIBLE
                    findViewById<View>(R.id.spacer).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.check_for_label_selected).visibility = View.GONE
                    findViewById<View>(R.id.spacer).visibility = View.GONE
                }
            }

            is State.NotSelected -> {
                findViewById<LsBoldTextView>(R.id.label_text).apply {
                    // The outlined unselected look uses a stroke whose width is the
                    // rounded_button_boarder dimension truncated to whole pixels, with a smaller
                    // 50 radius than the filled states.
                    this.background = LsStyles.colors.white().apply {
                        this.setStroke(
                            context.resources.getDimension(R.dimen.rounded_button_boarder)
                                .toInt(),
                            LsStyles.colors.blastoiseEnd
                        )
                        this.cornerRadii = floatArrayOf(
                            50f, 50f, 50f,
                            50f, 50f, 50f,
                            50f, 50f
                        )
                    }
                    this.setFontSize(fontSize)
                    this.setTextColor(fontColorWhenNotSelected)
                }

                // The check and the spacer are both hidden here.
                findViewById<ImageView>(R.id.check_for_label_selected).visibility = View.GONE
                findViewById<View>(R.id.spacer).visibility = View.GONE
            }

            is State.CancelAction -> {
                findViewById<LsBoldTextView>(R.id.label_text).apply {
                    this.background = GradientDrawable(
                        GradientDrawable.Orientation.TL_BR,
                        intArrayOf(
                            LsStyles.colors.stateThreeButtonBackgroundColor,
                            LsStyles.colors.stateThreeButtonBackgroundColor
                        )
                    ).apply {
                        this.cornerRadii = floatArrayOf(
                            100f, 100f, 100f,
                            100f, 100f, 100f,
                            100f, 100f
                        )
                    }
                    this.setFontSize(fontSize)
                    this.setTextColor(LsStyles.colors.stateThreeButtonTextColor)
                    // Cancel uses a fixed heavy typeface instead of the stored font.
                    this.typeface = LsStyles.textStyles.avenirHeavy(this.context)
                }
                findViewById<ImageView>(R.id.check_for_label_selected).visibility = View.GONE
                findViewById<View>(R.id.spacer).visibility = View.GONE
            }
        }
    }

    /**
     * Text is not part of the state, so it survives later setState calls unchanged.
     */
    fun setText(text: String) {
        findViewById<LsBoldTextView>(R.id.label_text).apply {
            this.text = text
        }
    }

    fun setTextColorWhenSelected(colorWhenSelected: Int) {
        this.colorWhenSelected = colorWhenSelected
        this.setState(this.state)
    }

    /**
     * The branches in setState match on the subclass type, so any instance of a subclass selects
     * the same styling; only SelectedAction carries data.
     */
    sealed class State {
        class CancelAction : State()
        class NotSelected : State()
        class SelectedAction(val displayCheck: Boolean) : State()
    }
}
