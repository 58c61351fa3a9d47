/*
 * Fills one preference row from its entity: the title and description go to the two text views,
 * and the switch shows isActive, with a null value shown as unchecked. On every bind both text
 * views also get the bold typeface and the color from the injected providers, so a recycled row
 * has its style reapplied each time.
 */
package com.brilatix.modules.preferences.adapter

import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.ItemPreferencesBinding
import com.brilatix.entities.preferences.PreferencesEntity

class PreferencesViewHolder(val binding: ItemPreferencesBinding,
                            private val fontsProvider: FontsProvider,
                            private val colorsProvider: ColorsProvider)
    : BaseViewHolder<PreferencesEntity>(binding.root) {

    override fun bind(item: PreferencesEntity) {
        val entity: PreferencesEntity = item as PreferencesEntity

        binding.title.text = entity.title
        binding.text.text = entity.description
        binding.selector.isChecked = entity.isActive ?: false

        val typeface = fontsProvider.getBoldTypeface()
        applyFontToViews(typeface, binding.title, binding.text)

        val color = colorsProvider.getColor()
        setTextViewColors(color, binding.title, binding.text)
    }
}
