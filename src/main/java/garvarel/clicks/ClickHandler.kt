/*
 * Handles clicks for the create fragment, chosen by kind: 0 pops the back stack, 1 validates and
 * submits the form through the fragment's presenter, and any other value opens a time picker
 * starting at 09:00. Failed validation instead switches the fragment and both adapters into error
 * display.
 */
package garvarel.clicks

import android.app.TimePickerDialog
import android.text.format.DateFormat.is24HourFormat
import android.view.View
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.modules.officecapacitynative.create.view.GarvaRelCreateFragment
import dialogs.dismiss.NoConnectionRetryListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Kind is fixed at construction, so one instance serves one button's role.
 */
class ClickHandler(val fragment: GarvaRelCreateFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                fragment.parentFragmentManager.popBackStack()
            }
            1 -> {
                val isFormValid = fragment.isFormValid()
                if (isFormValid) {
                    val title = fragment.binding.departmentInputField.text.toString()
                    val visitingDate = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                        .format(fragment.arguments?.getSerializableByKey("argument_date", Date::class.java) ?: Date())
                    // Only the time part of fragment.date is appended, in the default time zone
                    // with a literal Z, so 14:05 gives T14:05:00.000Z.
                    val startAt = visitingDate + SimpleDateFormat("'T'HH:mm:ss.SSS'Z'", Locale.US)
                        .format(fragment.date)
                    val priorityId = fragment.selectedPriority?.id
                    val comment = fragment.binding.reasonInputField.text.toString()
                    fragment.presenter.handleSubmitClick(title, visitingDate, startAt, priorityId, comment,
                        ArrayList(fragment.termsAdapter.selectedAgreements.mapNotNull { it.uuid }))
                } else {
                    // The adapters are refreshed after their flags change so their rows redraw
                    // showing errors.
                    fragment.validationEnabled = true
                    fragment.termsAdapter.showValidationError = true
                    fragment.termsAdapter.notifyDataSetChanged()
                    fragment.priorityAdapter.requiresSelection = true
                    fragment.priorityAdapter.notifyDataSetChanged()
                    fragment.updateErrorVisibility()
                }
            }
            else -> {
                val currentTime = Calendar.getInstance()
                // Only hour and minute are overwritten, so the calendar keeps today's date.
                currentTime.set(Calendar.HOUR_OF_DAY, 9)
                currentTime.set(Calendar.MINUTE, 0)

                val hour = currentTime[Calendar.HOUR_OF_DAY]
                val minute = currentTime[Calendar.MINUTE]

                val dialog = TimePickerDialog(fragment.requireActivity(), TimeSetHandler(currentTime, fragment), hour, minute,
                    is24HourFormat(fragment.requireContext()))

                dialog.show()
                dialog.setOnDismissListener(NoConnectionRetryListener(fragment, 1))
            }
        }
    }

}
