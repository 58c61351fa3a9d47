/*
 * Builds a close button by inflating a layout into a frame layout. It then sets the red x icon,
 * the localized "close" text and a fixed text style.
 */
package com.dorralio.nxtenterprise.customviews.compoundui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.baseui.LsTextView
import com.dorralio.nxtenterprise.lsstyles.LsStyles
import com.dorralio.nxtenterprise.lsstyles.TextStyleSpec
import com.dorralio.nxtenterprise.lsstyles.applyStyle

class LsCloseButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    init {
        val inflater = LayoutInflater.from(context)
        // With a non-null root and no attach flag, the inflated views are attached to this view.
        inflater.inflate(R.layout.close_sdk_button, this)

        // configure close button style
        val closeButtonIcon = this.findViewById<AppCompatImageView>(R.id.back_button_icon)
        closeButtonIcon.setImageResource(R.drawable.x_icon_red)
        val closeButtonText = this.findViewById<LsTextView>(R.id.close_button_text)
        // Reads the text through the view's resources, so the localized "close" string is used.
        closeButtonText.text = closeButtonText.resources.getText(R.string.close)
        // The style is built from shared colors, the avenirBlack font and the smallish text size.
        closeButtonText.applyStyle(TextStyleSpec(LsStyles.colors.buttonTextThemeTwo, LsStyles.textStyles.avenirBlack(context), LsStyles.textStyles.textSizeSmallish))
    }

}
