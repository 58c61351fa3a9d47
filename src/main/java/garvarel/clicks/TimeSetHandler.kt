/*
 * Copies the picked hour and minute into the shared calendar, stores the result as the fragment's
 * date, shows it in the arrival-time field and refreshes the button alpha.
 */
package garvarel.clicks

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.brilatix.modules.officecapacitynative.create.view.GarvaRelCreateFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TimeSetHandler(val calendar: Calendar, val fragment: GarvaRelCreateFragment) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        calendar[Calendar.HOUR_OF_DAY] = hourOfDay
        calendar[Calendar.MINUTE] = minute

        val date: Date = calendar.time

        fragment.date = date

        // With "h:mm a z", a picked 14:05 shows as 2:05 PM followed by the zone.
        fragment.binding.arrivalTimeValueEdit.setText(SimpleDateFormat("h:mm a z", Locale.getDefault()).format(calendar.time))
        fragment.updateButtonAlpha()
    }

}
