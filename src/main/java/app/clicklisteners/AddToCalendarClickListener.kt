/*
 * Builds a calendar insert intent from event details fixed at construction and launches it from
 * the article fragment on click. No state changes between clicks, so every click sends the same
 * event.
 */
package app.clicklisteners

import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import com.brilatix.core.utils.extensions.getTimeWithOffset
import com.brilatix.modules.articleview.universal.view.UniversalArticleViewFragment
import java.util.Date

class AddToCalendarClickListener(
    private val fragment: UniversalArticleViewFragment,
    private val startDate: Date,
    private val endDate: Date,
    private val title: String,
    private val description: String,
    private val location: String
) : View.OnClickListener {

    override fun onClick(v: View) {
        val intent = Intent(Intent.ACTION_INSERT)
        intent.data = CalendarContract.Events.CONTENT_URI
        // Begin and end both go through the same getTimeWithOffset conversion, so the event's
        // length is unchanged by it.
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate.getTimeWithOffset())
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDate.getTimeWithOffset())
        intent.putExtra(CalendarContract.Events.TITLE, title)
        intent.putExtra(CalendarContract.Events.DESCRIPTION, description)
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, location)
        // The event is marked busy and not all-day, so the calendar app keeps the exact start and
        // end times.
        intent.putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
        intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false)
        fragment.startActivity(intent)
    }
}
