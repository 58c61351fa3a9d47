/*
 * Binds one calendar day into a cell: a rounded background that is white when the cell is selected
 * and unselectedColor otherwise, a weekday line and a two-digit day number, both in the solid
 * typeface. The adapter creates each holder with its own todayDate. After binding, the adapter
 * sets the item view's selected state and text colours, so a cell's look depends on both classes.
 */
package com.brilatix.modules.officecapacitynative.adapter

import android.graphics.drawable.StateListDrawable
import androidx.core.content.ContextCompat
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.createRoundedDrawable
import com.brilatix.databinding.ItemCalendarDateBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CalendarDateViewHolder(
    val binding: ItemCalendarDateBinding,
    val unselectedColor: Int,
    val todayDate: Date,
    val labels: Map<String, String>?,
    private val fontsProvider: FontsProvider
) : BaseViewHolder<Date>(binding.root) {

    override fun bind(item: Date) {
        // Built again on each bind. The selected state gets the white drawable and every other
        // state the unselectedColor one, so flipping itemView.isSelected swaps the background
        // without a rebind.
        val states = StateListDrawable().apply {
            addState(
                intArrayOf(android.R.attr.state_selected),
                createRoundedDrawable(itemView.context,
                    com.brilatix.R.dimen.default_corners_radius,
                    ContextCompat.getColor(itemView.context, whiteColor),
                    255
                )
            )
            addState(
                intArrayOf(-android.R.attr.state_selected),
                createRoundedDrawable(itemView.context,
                    com.brilatix.R.dimen.default_corners_radius,
                    unselectedColor,
                    255
                )
            )
        }

        binding.dayContainer.background = states
        // Date equality compares milliseconds, so only an item at exactly todayDate's instant gets
        // the label. With no labels or no "Today" key, the text is set to null.
        binding.calendarDayWeekName.text = if (item == todayDate) {
            labels?.get("Today")
        } else {
            SimpleDateFormat("EEE", Locale.getDefault()).format(item)
        }
        binding.calendarDayNum.text = SimpleDateFormat("dd", Locale.getDefault()).format(item)
        applyFontToViews(fontsProvider.getSolidTypeface(), binding.calendarDayWeekName, binding.calendarDayNum)
    }

    companion object {
        val whiteColor = com.brilatix.R.color.white
    }
}
