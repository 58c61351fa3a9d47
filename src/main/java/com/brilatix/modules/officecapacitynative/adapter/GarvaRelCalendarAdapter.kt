package com.brilatix.modules.officecapacitynative.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemCalendarDateBinding
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.HOUR
import java.util.Calendar.MONTH
import java.util.Date
import timber.log.Timber

class GarvaRelCalendarAdapter(
    private val unselectedColor: Int,
    private val fontsProvider: FontsProvider,
    private val labels: Map<String, String>?,
    private val onDateClick: (Date) -> Unit
) : BaseAdapter<Date>(CALENDAR_DIFF) {

    var selectedPosition = -1
    val now = Date()
    /**
     * A date in the month the calendar shows: the first visible day, or the first day of the month
     * the arrows moved to. The month title and the arrows read it.
     */
    var selectedMonth: Date = now
    private lateinit var todayDate: Date
    private var endDate: Date
    lateinit var maxFirstDay: Calendar

    /**
     * Builds the full date list once, at construction.
     */
    init {
        todayDate = Date()
        val calendar = Calendar.getInstance()
        calendar.time = todayDate
        calendar.set(DAY_OF_MONTH, calendar.getActualMinimum(DAY_OF_MONTH))
        endDate = calendar.time
        // Position 0 is today, so today starts selected.
        selectedPosition = 0

        // Dates run from today up to the last day of the month six months ahead.
        calendar.add(MONTH, 6)
        // Example: today 15 March becomes 1 March, then 1 September, then 30 September, the
        // inclusive last date.
        calendar.set(DAY_OF_MONTH, calendar.getActualMaximum(DAY_OF_MONTH))

        val dateList = mutableListOf<Date>()
        val loopCalendar = Calendar.getInstance().apply { time = todayDate }
        // Inclusive bound; entries and the end date share today's time of day, so the last day
        // passes the check.
        while (loopCalendar.time <= calendar.time) {
            dateList.add(loopCalendar.time)
            // Steps by one calendar day, keeping the time of day.
            loopCalendar.add(DAY_OF_MONTH, 1)
        }
        // First day of the final month in the range, e.g. 1 September in the example above.
        maxFirstDay = Calendar.getInstance()
        maxFirstDay.time = calendar.time
        maxFirstDay.set(DAY_OF_MONTH, maxFirstDay.getActualMinimum(DAY_OF_MONTH))
        submitList(dateList)
    }

    /**
     * The month shown follows the first visible day.
     */
    fun onScrolled(firstVisiblePosition: Int) {
        if (firstVisiblePosition in 0 until itemCount) {
            selectedMonth = getItem(firstVisiblePosition)
        }
    }

    // Back is possible while the month shown is after now, forward while the last month's first
    // day is after it.
    fun canNavigateBackward(): Boolean = selectedMonth.after(now)

    fun canNavigateForward(): Boolean = maxFirstDay.time.after(selectedMonth)

    override fun onBindViewHolder(holder: BaseViewHolder<Date>, position: Int) {
        super.onBindViewHolder(holder, position)

        // onCreateViewHolder only creates CalendarDateViewHolder, so this cast holds.
        with(holder as CalendarDateViewHolder) {
            val item = getItem(position)
            with(itemView) {
                isSelected = selectedPosition == position
                // Text colors invert the background: a selected item's white background gets
                // unselectedColor text, the rest get white text.
                val dateSelectedTextColor = if (isSelected) {
                    holder.unselectedColor
                } else {
                    ContextCompat.getColor(context, CalendarDateViewHolder.whiteColor)
                }
                with(holder.binding) {
                    calendarDayWeekName.setTextColor(dateSelectedTextColor)
                    calendarDayNum.setTextColor(dateSelectedTextColor)
                }
                // The tapped day becomes the selected one (drawn so, and loaded again when the
                // screen comes back), then its date is reported.
                setOnClickListener {
                    notifyItemChanged(selectedPosition)
                    selectedPosition = holder.bindingAdapterPosition
                    notifyItemChanged(selectedPosition)
                    onDateClick(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarDateViewHolder {
        return CalendarDateViewHolder(
            binding = ItemCalendarDateBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            unselectedColor = unselectedColor,
            todayDate = todayDate,
            labels = labels,
            fontsProvider
        )
    }

    companion object {

        @JvmStatic
        private val CALENDAR_DIFF = object : DiffUtil.ItemCallback<Date>() {
            // Dates match by millisecond value, and Date equality compares the same value, so
            // matching items always have equal contents.
            override fun areItemsTheSame(oldItem: Date, newItem: Date): Boolean {
                return oldItem.time == newItem.time
            }

            override fun areContentsTheSame(oldItem: Date, newItem: Date): Boolean {
                return oldItem == newItem
            }
        }

        @JvmStatic
        fun RecyclerView?.smoothSnapToPosition(position: Int) {
            if (this == null) return
            adapter?.let {
                if (position in 0 until it.itemCount) {
                    try {
                        // Snaps the target item to the start of the list.
                        val smoothScroller = object : LinearSmoothScroller(context) {
                            override fun getVerticalSnapPreference(): Int = LinearSmoothScroller.SNAP_TO_START
                            override fun getHorizontalSnapPreference(): Int = LinearSmoothScroller.SNAP_TO_START
                        }.apply { targetPosition = position }
                        layoutManager?.startSmoothScroll(smoothScroller)
                    } catch (exception: Throwable) {
                        Timber.d(exception, "Unable to scroll to position $position")
                    }
                }
            }
        }
    }
}
