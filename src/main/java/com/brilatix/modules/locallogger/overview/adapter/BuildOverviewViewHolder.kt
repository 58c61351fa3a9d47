/*
 * Fills one build overview row with an entry's name and version text, then gives both views the
 * solid typeface and the color from the providers.
 */
package com.brilatix.modules.locallogger.overview.adapter

import com.brilatix.core.entities.localogger.LocalLoggerOverviewEntity
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.ItemBuildOverviewBinding

class BuildOverviewViewHolder(
    private val binding: ItemBuildOverviewBinding,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : BaseViewHolder<LocalLoggerOverviewEntity>(binding.root) {

    /**
     * Only the name and version are shown; the entry's origin field is not displayed in this row
     * layout.
     */
    override fun bind(item: LocalLoggerOverviewEntity) {
        val name = item.overviewName
        val version = item.overviewVersion

        binding.buildOverviewName.text = name
        binding.buildOverviewVersion.text = version

        // Font and color are set again on every bind, so a recycled row always shows the
        // provider's values for the entry now bound to it.
        applyFontToViews(fontsProvider.getSolidTypeface(), binding.buildOverviewName, binding.buildOverviewVersion)
        setTextViewColors(colorsProvider.getColor(), binding.buildOverviewName, binding.buildOverviewVersion)
    }
}
