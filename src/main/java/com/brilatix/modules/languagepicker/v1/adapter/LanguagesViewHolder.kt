/*
 * Fills one language row's label by looking up the language's localizedStringKey in the shared
 * strings map. It then styles the label with the bold typeface and the provider's color.
 */
package com.brilatix.modules.languagepicker.v1.adapter

import com.brilatix.core.entities.localization.Language
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.ItemLanguageBinding

class LanguagesViewHolder(
    val binding: ItemLanguageBinding,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val localizedStrings: Map<String, String>?,
    ) : BaseViewHolder<Language>(binding.root) {
    override fun bind(item: Language) {
        with (binding) {
            // If the map is null or lacks the key, the label gets null and shows no text.
            labelText.text = localizedStrings?.get(item.localizedStringKey)
            applyFontToViews(fontsProvider.getBoldTypeface(), labelText)
            setTextViewColors(colorsProvider.getColor(), labelText)
        }
    }
}
