package com.brilatix.modules.community

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.R
import com.brilatix.app.SignedInApp
import com.brilatix.app.assertReadable
import com.brilatix.modules.officecapacitynative.create.view.GarvaRelCreateFragment
import com.brilatix.modules.officecapacitynative.view.GarvaRelActivity
import com.brilatix.modules.officecapacitynative.view.GarvaRelFragment
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Office attendance from the home screen: a request made for another day than today arrives at that day's arrival time,
 * and the day shows it on return, with the priority it was made with.
 */
@RunWith(RobolectricTestRunner::class)
class OfficeRequestDayTest {
    private val app = SignedInApp()

    @After fun tearDown() = app.close()

    @Test fun aRequestCarriesTheRequestedDay(): Unit = with(app) {
        val main = signIn()
        val office = main.tapHomeButton("Office capacity", GarvaRelActivity::class.java)
        val calendar = office.waitFor(GarvaRelFragment::class.java)!!.requireView()
        // tomorrow (the calendar starts today), then a new request for it
        val days = calendar.findViewById<RecyclerView>(R.id.calendar_recycler)
        days.scrollToPosition(1)
        settle()
        days.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        assertReadable(office.window.decorView)
        calendar.findViewById<View>(R.id.new_request_button).performClick()
        val form = office.waitFor(GarvaRelCreateFragment::class.java)!!.requireView()
        form.findViewById<EditText>(R.id.department_input_field).setText("Finance")
        form.findViewById<EditText>(R.id.reason_input_field).setText("Quarter close")
        // the first priority and the terms ticked
        for (list in listOf(R.id.priority_list, R.id.terms_list).map { form.findViewById<RecyclerView>(it) }) {
            waitUntil("its rows") { list.childCount > 0 }
            list.getChildAt(0).performClick()
        }
        val priority = form.findViewById<RecyclerView>(R.id.priority_list).getChildAt(0).findViewById<TextView>(R.id.title).text.toString()
        assertReadable(form)
        form.findViewById<View>(R.id.arrival_time_value_edit).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
            updateTime(10, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        form.findViewById<View>(R.id.submit_request_button).performClick()
        settle()

        val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(System.currentTimeMillis() + 24 * 3600_000L))
        val request = JsonParser.parseString(call("GET", "api/office-requests?date=$day")).asJsonArray.single().asJsonObject
        val arrival = request["arrival_time"].asString
        assertTrue(arrival, arrival.startsWith("${day}T10:30:"))

        // "Done": the day again, its new request named by the priority picked
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val requests = office.waitFor(GarvaRelFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.requests_list)
        val row = row(requests, "Reason: Quarter close")
        assertEquals("Priority: $priority", row.findViewById<TextView>(R.id.priority_text).text.toString())
        assertReadable(office.window.decorView)
    }
}
