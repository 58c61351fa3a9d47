/*
 * A navigation-drawer row that inflates its own layout and exposes setters for its icon, label,
 * typeface and color. The resource-id setters and the String-based setters all write to the same
 * text view, and the String path leaves the typeface or color untouched when it is null.
 * setLocalLoggerVisible sets the label and then shows or hides the text, icon and bottom line
 * together.
 */
package com.brilatix.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.brilatix.R
import com.brilatix.core.utils.extensions.applyFont
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.NavMenuItemLayoutBinding

class DrawerMenuItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: NavMenuItemLayoutBinding

    init {
        // Inflating with this view as the root attaches the children to it before bind() looks
        // them up, so this order must be kept.
        LayoutInflater.from(context)
            .inflate(R.layout.nav_menu_item_layout, this)

        val binding = NavMenuItemLayoutBinding.bind(this)
        this.binding = binding
    }

    fun setItemIcon(@DrawableRes icon: Int) {
        binding.navMenuItemIcon?.setImageResource(icon)
    }

    fun setItemText(@StringRes text: Int) {
        binding.navMenuItemText?.setText(text)
    }

    fun setItemTextAndIcon(@StringRes text: Int, @DrawableRes icon: Int) {
        setItemText(text)
        setItemIcon(icon)
    }

    fun setLocalLoggerVisible(
        isLocalLoggerEnabled: Boolean,
        text: String?,
        typeface: Typeface?,
        textColor: Int?
    ) {
        // The label is set even when the row is hidden, so the text is already in place once
        // visibility is turned on.
        setItemText(text, typeface, textColor)
        binding.navMenuItemBottomLine.setVisible(isLocalLoggerEnabled)
        binding.navMenuItemText.setVisible(isLocalLoggerEnabled)
        binding.navMenuItemIcon.setVisible(isLocalLoggerEnabled)
    }

    /**
     * A null typeface or color keeps the current one, but a null text clears the label.
     */
    private fun setItemText(
        text: String?,
        typeface: Typeface?,
        textColor: Int?,
    ) {
        binding.navMenuItemText?.text = text
        typeface?.let { binding.navMenuItemText?.applyFont(it) }
        textColor?.let { binding.navMenuItemText?.setTextColor(it) }
    }

    fun setItemTextAndIcon(
        text: String?,
        typeface: Typeface?,
        @ColorInt textColor: Int?,
        @DrawableRes icon: Int,
    ) {
        setItemText(text, typeface, textColor)
        setItemIcon(icon)
    }
}
