/*
 * Binds one schedule entry to a list row, showing its parsed time in 12-hour form, tinted by
 * whether it has passed, or a blank default-colored row when parsing yields null.
 */
package com.brilatix.modules.shuttle.stop.adapter

import androidx.core.content.ContextCompat
import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.formatWithPattern
import com.brilatix.core.utils.extensions.parseDate
import com.brilatix.databinding.ItemStopTimeBinding
import com.brilatix.entities.shuttle.CustomScheduleEntity
import java.util.Date

class StopTimeViewHolder(
    private val binding: ItemStopTimeBinding,
    private val fontsProvider: FontsProvider,
) : BaseViewHolder<CustomScheduleEntity>(binding.root) {

    companion object {

        /**
         * Pattern the entry's time string must match, zone offset included; a string that parses
         * to null takes the blank branch below.
         */
        private const val DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZ"

        private const val TIME_FORMAT = "h:mm a"
    }

    override fun bind(item: CustomScheduleEntity) {
        item.apply {
            // Times already passed are shown in the subtitle color
            time.parseDate(DATE_TIME_FORMAT)?.let {
                // Compared with the device clock at bind time, so colors refresh only when the row
                // is rebound.
                val color = if (it.before(Date())) R.color.default_subtitle_text_color else R.color.default_text
                binding.time.setTextColor(ContextCompat.getColor(itemView.context, color))
                binding.time.text = it.formatWithPattern(TIME_FORMAT)
            } ?: run {
                // Color is reset here too, since a recycled row may still carry the subtitle color
                // from an earlier item.
                binding.time.setTextColor(ContextCompat.getColor(itemView.context, R.color.default_text))
                binding.time.text = ""
            }
            applyFontToViews(fontsProvider.getSolidTypeface(), binding.time)
        }
    }
}
