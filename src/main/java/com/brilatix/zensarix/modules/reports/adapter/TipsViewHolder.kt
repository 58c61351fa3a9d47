/*
 * Fills one tip row with the tip type's name as title, the description, and the creation time
 * split into a date and a 12-hour time, then applies the provider font and colour.
 */
package com.brilatix.zensarix.modules.reports.adapter

import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.formatTime12h
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.zensarix.databinding.ItemTipBinding
import com.dorralio.livesafesdk.tip.Tip
import java.text.SimpleDateFormat
import java.util.Locale

class TipsViewHolder(
    private val binding: ItemTipBinding,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : BaseViewHolder<Tip>(binding.root) {

    override fun bind(item: Tip) {
        with(binding) {
            title.text = item.type.name
            description.text = item.description
            // A new formatter is built on each bind. The pattern gives a zero-padded month, a
            // zero-padded day and a four-digit year, in the device's default locale.
            val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
            date.text = dateFormat.format(item.dateCreated)
            time.text = item.dateCreated.formatTime12h()
        }
        // The time view is left out of the font call, but it still receives the colour below.
        val typeface = fontsProvider.getSolidTypeface()
        applyFontToViews(
            typeface,
            binding.title,
            binding.description,
            binding.date
        )
        val color = colorsProvider.getColor()
        setTextViewColors(
            color,
            binding.title,
            binding.description,
            binding.date,
            binding.time
        )
    }
}
