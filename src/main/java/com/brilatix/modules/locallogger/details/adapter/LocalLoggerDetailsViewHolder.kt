/*
 * Fills one log row with the entry's message and SDK name, then styles both text views with the
 * providers' solid typeface and single color.
 */
package com.brilatix.modules.locallogger.details.adapter

import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.ItemLocalLoggerDetailsBinding

class LocalLoggerDetailsViewHolder(
        private val binding: ItemLocalLoggerDetailsBinding,
        private val fontsProvider: FontsProvider,
        private val colorsProvider: ColorsProvider
) : BaseViewHolder<LocalLoggerDataEntity>(binding.root) {

    /**
     * The holder is reused across entries, so text, font and color are all set again on every bind
     * and a recycled row never keeps another row's state.
     */
    override fun bind(item: LocalLoggerDataEntity) {
        (item as LocalLoggerDataEntity).apply {

            binding.localLoggerMessage.text = message
            binding.sdkName.text = sdkName

            applyFontToViews(fontsProvider.getSolidTypeface(), binding.sdkName, binding.localLoggerMessage)
            setTextViewColors(colorsProvider.getColor(), binding.sdkName, binding.localLoggerMessage)
        }
    }
}
