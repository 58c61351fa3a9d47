package com.brilatix.core

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.brilatix.core.modules.connectivity.warning.v1.view.ConnectivityWarningDialogFragment
import com.brilatix.core.modules.connectivity.warning.v2.view.ConnectivityWarningV2Popup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = CoreTestApplication::class)
class CoreConnectivityWarningTest {

    @Test
    fun warningDialogShowsItsLocalisedTextsAndOkCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ConnectivityWarningDialogFragment().show(activity.supportFragmentManager, "warning")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("warning") as ConnectivityWarningDialogFragment
        val view = dialog.requireView()

        assertEquals("Warning", view.findViewById<TextView>(R.id.connectivity_warning_dialog_title).text)
        assertEquals("No internet connection", view.findViewById<TextView>(R.id.connectivity_warning_dialog_message).text)
        val ok = view.findViewById<TextView>(R.id.connectivity_warning_dialog_button)
        assertEquals("OK", ok.text)
        ok.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("warning"))
    }

    @Test
    fun warningPopupV2ShowsItsLocalisedTextsAndOkCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ConnectivityWarningV2Popup().show(activity.supportFragmentManager, "popup")
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.supportFragmentManager.findFragmentByTag("popup")!!.requireView()

        assertEquals("No connection", view.findViewById<TextView>(R.id.confirmation_title).text)
        assertEquals("Check your network and try again", view.findViewById<TextView>(R.id.confirmation_message).text)
        val ok = view.findViewById<TextView>(R.id.confirmation_positive_button)
        assertEquals("OK", ok.text)
        ok.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("popup"))
    }

    @Test
    fun textsArrivingAfterThePopupV2ClosedAreDropped() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ConnectivityWarningV2Popup().show(activity.supportFragmentManager, "popup")
        shadowOf(Looper.getMainLooper()).idle()
        val popup = activity.supportFragmentManager.findFragmentByTag("popup") as ConnectivityWarningV2Popup
        popup.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        // the strings come back after the popup's view is gone (the presenter still holds the popup)
        popup.presenter.loadLocalization(popup.getLocalizationKeys())
        assertNull(popup.view)
    }
}
