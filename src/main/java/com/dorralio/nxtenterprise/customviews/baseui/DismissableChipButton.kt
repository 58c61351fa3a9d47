/*
 * Inflates a chip layout and sends taps on its body to onClicked and taps on its dismiss area to
 * onDismissed. Both callbacks do nothing until a caller replaces them. The text property reads and
 * writes the chip's text view, and a medium shadow is applied at construction.
 */
package com.dorralio.nxtenterprise.customviews.baseui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zensarix.delegates.textView
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.lsstyles.applyShadow
import com.dorralio.nxtenterprise.lsstyles.getMediumShadow

class DismissableChipButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewWithLayout(R.layout.dismissable_chip_button, context, attrs, defStyleAttr) {

    var onClicked: () -> Unit = {}
    var onDismissed: () -> Unit = {}

    var text by textView { findViewById(R.id.dismissable_chip_button_text) }

    init {
        findViewById<RoundedConstraintLayout>(R.id.dismissable_chip_button_parent).setOnClickListener {
            onClicked()
        }

        findViewById<FrameLayout>(R.id.dismiss_button_clickable_area).setOnClickListener {
            onDismissed()
        }

        this.applyShadow(context.getMediumShadow())
    }
}
