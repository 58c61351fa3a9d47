/*
 * Draws one priority option with its name and description and a radio button whose tint signals a
 * missing choice. GarvaRelPriorityAdapter creates it and calls updateCheckTint to switch the
 * unchecked tint between neutral and error.
 */
package com.brilatix.modules.officecapacitynative.create.adapter

import android.content.res.ColorStateList
import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.ItemGarvaRelPriorityBinding
import com.brilatix.entities.garvarel.OfficePriorityEntity

class PriorityViewHolder(
    val binding: ItemGarvaRelPriorityBinding,
    private val tintColor: Int,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : BaseViewHolder<OfficePriorityEntity>(binding.root) {
    override fun bind(item: OfficePriorityEntity) {
        with((item as OfficePriorityEntity)) {
            binding.title.text = name
            binding.description.text = description
            // Each bind starts from the neutral tint, and the adapter applies the error tint after
            // its super call when one is needed.
            updateCheckTint(false)
            applyFontToViews(fontsProvider.getSolidTypeface(), binding.description)
            applyFontToViews(fontsProvider.getItalicTypeface(), binding.title)
            setTextViewColors(colorsProvider.getColor(), binding.title)
        }
    }

    fun updateCheckTint(shouldShowError: Boolean) {
        with(binding) {
            val context = radioButton.context
            val errorColor = context.getColor(R.color.admin_pink)
            val uncheckedColor = context.getColor(R.color.bottom_nav_menu_inactive)
            // Colors pair with states by index: the first color goes with the unchecked state. So
            // shouldShowError only changes unchecked radios, while checked radios always use
            // tintColor.
            val colors = intArrayOf(if (shouldShowError) errorColor else uncheckedColor, tintColor)
            val states =
                arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
            radioButton.buttonTintList = ColorStateList(states, colors)
            // Fonts and the title color are applied here as well as in bind, so a tint change from
            // a click also refreshes them.
            applyFontToViews(fontsProvider.getSolidTypeface(), description)
            applyFontToViews(fontsProvider.getItalicTypeface(), title)
            setTextViewColors(colorsProvider.getColor(), title)
        }
    }
}
