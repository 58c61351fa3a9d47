/*
 * A toggle row built on ViewWithLayout from the ls_toggle_text_reversed layout. A click anywhere
 * on the row is forwarded to the inner toggle. The text setters style the label next to the
 * toggle.
 */
package com.dorralio.nxtenterprise.customviews.compoundui

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.baseui.LsToggle
import com.dorralio.nxtenterprise.customviews.baseui.ViewWithLayout

class LsToggleTextReversed @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewWithLayout(R.layout.ls_toggle_text_reversed, context, attrs, defStyleAttr) {
    /**
     * Found by id on each access rather than stored.
     */
    val toggle: LsToggle
        get() = findViewById(R.id.ls_toggle_text_toggle)

    init {
        // callOnClick runs the toggle's own click listener, so a tap anywhere on the row acts like
        // a tap on the toggle.
        this.setOnClickListener { toggle.callOnClick() }
    }

    fun setText(text: String) {
        findViewById<AppCompatTextView>(R.id.ls_reversed_toggle_text_textview).text = text
    }

    /**
     * The int-only TextView.setTextAppearance overload exists only from API 23, so callers must
     * check the SDK level first.
     */
    @RequiresApi(23)
    fun setTextAppearance(@StyleRes textAppearance: Int) {
        findViewById<AppCompatTextView>(R.id.ls_reversed_toggle_text_textview).setTextAppearance(textAppearance)
    }

    fun setTextColor(@ColorInt color: Int) {
        findViewById<AppCompatTextView>(R.id.ls_reversed_toggle_text_textview).setTextColor(color)
    }
}
