/*
 * Binds one shuttle stop into a list row: it shows the name and an optional description, parses
 * the stop's custom schedule into dates, and keeps only those later than the moment of binding.
 * With no such time, a "not active" label is shown; otherwise it shows the first remaining time, a
 * minutes countdown when that time is near, and the second time as "next at". Labels come from the
 * translations map, and one typeface and one text color are applied on every bind.
 */
package com.brilatix.modules.shuttle.inboundoutbound.adapter

import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.formatWithPattern
import com.brilatix.core.utils.extensions.parseDate
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemStopBinding
import com.brilatix.entities.shuttle.StopEntity
import java.util.Date
import java.util.concurrent.TimeUnit

class StopsViewHolder(
    val binding: ItemStopBinding,
    private val translations: Map<String, String>?,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
) : BaseViewHolder<StopEntity>(binding.root) {

    /**
     * Each branch below sets the visibility of every view it controls, so a reused holder never
     * keeps views from a previous stop.
     */
    override fun bind(item: StopEntity) {
        val stopEntity = item as StopEntity

        binding.title.text = stopEntity.name

        binding.description.text = stopEntity.description
        binding.description.setVisible(!stopEntity.description.isNullOrBlank())

        val now = Date()
        // Entries that parse to null are dropped, because null?.after gives null rather than true.
        // The schedule's order is kept, so "first" is the soonest only if customSchedule is
        // already sorted.
        val timesOnTomorrow =
            stopEntity.customSchedule?.map { it.time.parseDate("yyyy-MM-dd'T'HH:mm:ssZZ") }
                ?.filter { it?.after(now) == true }

        // A null customSchedule and a schedule with no future times both lead to the not-active
        // state.
        if (timesOnTomorrow.isNullOrEmpty()) {
            binding.notActiveToday.setVisible(true)
            binding.timeBlock.setVisible(false)
        } else {
            binding.notActiveToday.setVisible(false)
            binding.timeBlock.setVisible(true)

            val timeString = timesOnTomorrow.first()?.let { it.formatWithPattern("h:mm a") }
            binding.time.text = timeString

            val diff = timesOnTomorrow.first()?.let {
                it.time - now.time
            } ?: 0L

            // toMinutes truncates: a gap of 9 min 59 s gives 9, and a gap of 30 s gives 0, so the
            // countdown is hidden under one minute.
            val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)

            // For example, a departure 7 minutes away shows the count, while one 11 minutes away
            // hides it.
            if (minutes in 1..10) {
                binding.arriveMinutes.setVisible(true)
                binding.arriveMinutes.text = itemView.context.getString(
                    R.string.mins_format, minutes, translations?.get("shuttle_screen_min")
                )
            } else {
                binding.arriveMinutes.setVisible(false)
            }

            // The element at index 1 is the departure after the first one.
            if (timesOnTomorrow.size > 1) {
                binding.nextTime.setVisible(true)
                binding.nextTime.text =
                    itemView.context.getString(
                        R.string.next_at_format,
                        translations?.get("shuttle_screen_next_at"),
                        timesOnTomorrow[1]?.let { it.formatWithPattern("h:mm a") }
                    )
            } else {
                binding.nextTime.setVisible(false)
            }

        }

        // This text is set on every bind, even when the label is hidden.
        binding.notActiveToday.text = translations?.get("shuttle_screen_not_active")

        with(fontsProvider) {
            applyFontToViews(
                getSolidTypeface(),
                binding.title,
                binding.description,
                binding.notActiveToday,
                binding.time,
                binding.arriveMinutes,
                binding.nextTime
            )
        }

        with(colorsProvider) {
            setTextViewColors(
                getColor(),
                binding.title,
                binding.description,
                binding.notActiveToday,
                binding.time,
                binding.nextTime,
            )
        }
    }
}
