/*
 * A row with a text label and an LsToggle, inflated from ls_toggle_text. The toggle is exposed
 * through getToggle for callers to wire up themselves. The text setters all act on the same label
 * view, looked up by id on each call.
 */
package com.dorralio.nxtenterprise.customviews.compoundui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.baseui.LsTextView
import com.dorralio.nxtenterprise.customviews.baseui.LsToggle
import com.dorralio.nxtenterprise.lsstyles.NewTextStyle
import com.dorralio.nxtenterprise.lsstyles.applyStyle
import com.dorralio.nxtenterprise.lsstyles.color.NewLsColor

class LsToggleText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        init();
    }

    private fun init() {
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.ls_toggle_text, this, true)
    }
    
    /**
     * Returns the toggle found in the inflated layout; callers attach their own listeners and read
     * its state through it.
     */
    fun getToggle() : LsToggle {
        return findViewById<LsToggle>(R.id.ls_toggle_text_toggle)
    }
    
    fun setText(text: String) {
        findViewById<LsTextView>(R.id.ls_reversed_toggle_text_textview).setText(text)
    }
    
    fun setTextColor(color: NewLsColor) {
        // The NewLsColor is invoked to get the value passed to setTextColor.
        findViewById<LsTextView>(R.id.ls_reversed_toggle_text_textview).setTextColor(color())
    }
    
    fun setTextStyle(textStyle: NewTextStyle) {
        // Applies a whole text style to the label, so it may replace a colour set earlier through
        // setTextColor.
        findViewById<LsTextView>(R.id.ls_reversed_toggle_text_textview).applyStyle(textStyle)
    }
}
