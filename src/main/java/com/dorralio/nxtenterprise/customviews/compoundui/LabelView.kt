/*
 * Wraps an inflated card with a text view to show one label. It lets callers set the text and
 * choose card and text colors from the shared style palette, depending on whether the item is
 * unread.
 */
package com.dorralio.nxtenterprise.customviews.compoundui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.lsstyles.LsStyles
import kotlinx.android.synthetic.main.label.view.*

class LabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.label, this, true)
    }

    fun setColor(@ColorInt color: Int) {
        label_card.setCardBackgroundColor(color)
    }

    // Changes only the card background and leaves the text color untouched.
    fun setUnread(unread: Boolean) {
        setColor(if (unread) LsStyles.colors.primaryDarkColor else LsStyles.colors.lightGrey)
    }

    // Used for the "+N" label: sets the card background and the text color together, both
    // depending on unread.
    fun setMoreLabelColors(unread: Boolean) {
        label_card.setCardBackgroundColor(
            if (unread) {
                LsStyles.colors.chatBannerBackground
            } else {
                LsStyles.colors.lighterGrey
            }
        )
        label_text.setTextColor(
            if (unread) {
                LsStyles.colors.primaryDarkColor
            } else {
                LsStyles.colors.textDarkMidGrey
            }
        )
    }

    // Replaces the text without restyling it; setupLayout applies the text style.
    fun setText(text: String) {
        label_text.text = text
    }
}
