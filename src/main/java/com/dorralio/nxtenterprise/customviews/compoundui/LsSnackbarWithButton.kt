/*
 * A snackbar-style bar with a message and a rounded action button that slides up into view and
 * back down out of it. Showing it while it is already visible first runs the slide-out and then
 * slides it in again. The button's click is sent to whatever callback is held in listener at the
 * moment of the click.
 */
package com.dorralio.nxtenterprise.customviews.compoundui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.dpToPx
import com.dorralio.nxtenterprise.customviews.hide
import com.dorralio.nxtenterprise.customviews.show
import com.dorralio.nxtenterprise.customviews.baseui.LsBoldTextView
import com.dorralio.nxtenterprise.lsstyles.LsStyles
import com.dorralio.nxtenterprise.lsstyles.TextStyleSpec
import com.dorralio.nxtenterprise.lsstyles.applyStyle

class LsSnackbarWithButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var listener: (() -> Unit)? = null

    init {
        init()
    }

    private fun animateSnackbarIn() {
        // Places the bar 100 dp below its resting position before making it visible, so the 500 ms
        // animation slides it up to 0.
        this.setTranslationY(100.dpToPx().toFloat())
        show()
        this.animate()
            .translationY(0f)
            .setDuration(500)
            .start()
    }

    /**
     * `after` runs only when the slide-out animation ends, after the view is hidden.
     */
    fun hideSnackbar(
        after: () -> Unit = {}
    ) {
        this.animate()
            .translationY(100.dpToPx().toFloat())
            .setDuration(500)
            .withEndAction {
                hide()
                after()
            }
            .start()
    }

    private fun init() {
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.ls_snackbar_with_button, this, true)

        this.findViewById<LsRoundedButtonText>(R.id.toast_button).apply {
            // Shown in the selected style, with displayCheck false so no check mark appears.
            setState(LsRoundedButtonText.State.SelectedAction(false))
            setOnClickListener {
                // The listener is read on each click, so a callback set after inflation is still
                // used.
                listener?.invoke()
            }
        }

        this.findViewById<LsBoldTextView>(R.id.toast_text).apply {
            // Message text is drawn in white at 16.
            this.applyStyle(
                TextStyleSpec(
                    textColor = LsStyles.textStyles.whiteTextColor,
                    textSize = 16f
                )
            )
        }
    }

    fun setButtonText(text: String) {
        this.findViewById<LsRoundedButtonText>(R.id.toast_button).apply {
            setText(text)
        }
    }

    fun setClickListener(
        cl: () -> Unit
    ) {
        this.listener = cl
    }

    fun setMessageText(text : String) {
        this.findViewById<LsBoldTextView>(R.id.toast_text).apply {
            this.text = text
        }
    }

    fun showSnackbar() {
        if (this.visibility != View.VISIBLE) {
            animateSnackbarIn()
        } else {
            // Already showing: slide out first, then slide back in
            hideSnackbar {
                animateSnackbarIn()
            }
        }
    }
}
