/*
 * Fills one row with its string, applying the solid typeface and the provider's color to the name
 * label.
 */
package com.brilatix.modules.locallogger.main.adapter

import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.ItemLocalLoggerBinding

class LocalLoggerViewHolder(
        val binding: ItemLocalLoggerBinding,
        private val fontsProvider: FontsProvider,
        private val colorsProvider: ColorsProvider
) : BaseViewHolder<String>(binding.root) {
    /**
     * Font and color are reapplied on every bind, so a recycled row picks up whatever the
     * providers return at that moment.
     */
    override fun bind(item: String) {
        binding.run {
            accessSdkName.text = item
            applyFontToViews(fontsProvider.getSolidTypeface(), accessSdkName)
            setTextViewColors(colorsProvider.getColor(), accessSdkName)
        }
    }
}
