/*
 * Handles the GarvaRel screen's buttons, with the mode choosing the action: close the activity,
 * open the create fragment, step the calendar back a month, or, for any other mode, step it
 * forward. Month steps change calendarAdapter.selectedMonth, snap the recycler to that month, and
 * then update the arrow visibility pair (back, forward).
 */
package app.garvarel

import android.view.View
import androidx.core.os.bundleOf
import com.brilatix.modules.officecapacitynative.adapter.GarvaRelCalendarAdapter.Companion.smoothSnapToPosition
import com.brilatix.modules.officecapacitynative.create.view.GarvaRelCreateFragment
import com.brilatix.modules.officecapacitynative.presenter.GarvaRelPresenter
import com.brilatix.modules.officecapacitynative.view.GarvaRelFragment
import java.util.Calendar

class GarvaRelClickListener(
    private val fragment: GarvaRelFragment,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            MODE_CLOSE -> closeScreenAction()
            MODE_CREATE -> createAttendanceRequestAction()
            MODE_BACK -> backScreenAction()
            else -> forwardScreenAction()
        }
    }

    private fun forwardScreenAction() {
        val adapter = fragment.calendarAdapter
        val recyclerViewCalendar = fragment.binding.calendarRecycler
        // Forward steps are only taken while maxFirstDay is after the selected month.
        if (adapter.maxFirstDay.time.after(adapter.selectedMonth)) {
            // Moves to the first day of the next month. For example, March 15 plus one month is
            // April 15, and setting the day gives April 1. The resulting Date must equal an entry
            // in currentList for indexOf to find it.
            adapter.selectedMonth = Calendar.getInstance().apply {
                time = adapter.selectedMonth
                add(Calendar.MONTH, 1)
                set(Calendar.DAY_OF_MONTH, getActualMinimum(Calendar.DAY_OF_MONTH))
            }.time
            recyclerViewCalendar.smoothSnapToPosition(
                adapter.currentList.indexOf(adapter.selectedMonth)
            )
        }
        // After a forward step the back arrow is always shown. The forward flag is recomputed
        // after the step, so it turns false on the last reachable month.
        fragment.updateArrowVisibility(Pair(true, adapter.maxFirstDay.time.after(adapter.selectedMonth)))
    }

    private fun backScreenAction() {
        val adapter = fragment.calendarAdapter
        val recyclerViewCalendar = fragment.binding.calendarRecycler
        // Back steps are only taken while the selected month is after adapter.now.
        if (adapter.selectedMonth.after(adapter.now)) {
            adapter.selectedMonth = Calendar.getInstance().apply {
                time = adapter.selectedMonth
                add(Calendar.MONTH, -1)
                set(Calendar.DAY_OF_MONTH, getActualMinimum(Calendar.DAY_OF_MONTH))
            }.time
            recyclerViewCalendar.smoothSnapToPosition(
                adapter.currentList.indexOf(adapter.selectedMonth).takeIf { it != -1 }
                    ?: 0
            )
        }
        // After a back step the forward arrow is always shown.
        fragment.updateArrowVisibility(Pair(adapter.selectedMonth.after(adapter.now), true))
    }

    private fun closeScreenAction() = fragment.requireActivity().finish()

    private fun createAttendanceRequestAction() {
        // The cast requires the fragment's presenter to be a GarvaRelPresenter.
        val presenter = fragment.presenter as GarvaRelPresenter
        // If localization is null, the title passed in the arguments is null.
        val title = fragment.localization?.get(ATTENDANCE_REQUEST_TITLE_KEY)
        val selectedDate = presenter.selectedDate
        // The selected date is read from the presenter before navigating. Because the fragment is
        // added to the back stack, going back returns to this screen.
        presenter.router.fragment.navigateTo(
            fragment = GarvaRelCreateFragment().apply {
                arguments = bundleOf(
                    TOOLBAR_TITLE_ARG to title,
                    SELECTED_DATE_ARG to selectedDate,
                )
            },
            addToBackStack = true,
        )
    }

    companion object {
        private const val MODE_CLOSE = 0
        private const val MODE_CREATE = 1
        private const val MODE_BACK = 2

        private const val ATTENDANCE_REQUEST_TITLE_KEY = "Office_Requests_Attendance_Request"
        private const val TOOLBAR_TITLE_ARG = "toolbar_title"
        private const val SELECTED_DATE_ARG = "argument_date"
    }
}
