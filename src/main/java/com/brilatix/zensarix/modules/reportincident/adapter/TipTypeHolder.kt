/*
 * Fills one tip-type row: the name goes into the title, the icon is loaded into the image view,
 * and the title gets the solid typeface and the provider's colour.
 */
package com.brilatix.zensarix.modules.reportincident.adapter

import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.zensarix.databinding.ItemTipTypeBinding
import com.dorralio.livesafesdk.tip.TipType

class TipTypeHolder(
        private val binding: ItemTipTypeBinding,
        private val fontsProvider: FontsProvider,
        private val colorsProvider: ColorsProvider
) : BaseViewHolder<TipType>(binding.root) {
    /**
     * Font and colour are set again on every bind because holders are reused across items.
     */
    override fun bind(item: TipType) {
        // Text and icon are also written on every bind, so a reused holder shows nothing left over
        // from its previous item.
        binding.title.text = item.name
        binding.icon.loadImage(item.icon)

        binding.title.apply {
            applyFontToViews(fontsProvider.getSolidTypeface(), this)
            setTextViewColors(colorsProvider.getColor(), this)
        }
    }
}
