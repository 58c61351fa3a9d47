/*
 * Fills one SDK overview row with an entry's name, origin and version, then applies the solid
 * typeface and the provider color to all three text views.
 */
package com.brilatix.modules.locallogger.overview.adapter

import com.brilatix.core.entities.localogger.LocalLoggerOverviewEntity
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.ItemSdkOverviewBinding

class SdkOverviewViewHolder(
    private val binding: ItemSdkOverviewBinding,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : BaseViewHolder<LocalLoggerOverviewEntity>(binding.root) {

    override fun bind(item: LocalLoggerOverviewEntity) {
        val name = item.overviewName
        val origin = item.overviewOrigin
        val version = item.overviewVersion

        binding.overviewName.text = name
        binding.overviewOrigin.text = origin
        binding.overviewVersion.text = version

        // Styling is applied to all three views on each bind, so a recycled row cannot keep a font
        // or color from the item it showed before.
        applyFontToViews(
            fontsProvider.getSolidTypeface(),
            binding.overviewName,
            binding.overviewOrigin,
            binding.overviewVersion
        )

        setTextViewColors(
            colorsProvider.getColor(),
            binding.overviewName,
            binding.overviewOrigin,
            binding.overviewVersion
        )
    }
}
