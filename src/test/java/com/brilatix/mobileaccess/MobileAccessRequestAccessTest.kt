package com.brilatix.mobileaccess

import android.view.View
import com.brilatix.mobileaccess.modules.MobileAccessActivity
import com.brilatix.mobileaccess.modules.bottomsheetdialog.view.ConfirmationBottomSheetDialog
import com.brilatix.mobileaccess.modules.parent.view.MobileAccessParentFragment
import com.brilatix.mobileaccess.modules.requestaccess.view.RequestAccessFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 4: on the Mobile Access screen, access is requested through the confirmation sheet; within the
 * next 24 hours the button stays off, and a later request is refused by the server, which keeps the
 * first one.
 */
@RunWith(RobolectricTestRunner::class)
class MobileAccessRequestAccessTest {

    private val home = MobileAccessHomeButton()

    @After
    fun tearDown() = home.close()

    @Test
    fun accessIsRequestedThroughTheSheetAndALaterRequestIsRefused() {
        home.signIn()
        val parent = home.open<MobileAccessActivity>().supportFragmentManager.fragments
            .filterIsInstance<MobileAccessParentFragment>().single()
        // The HID SDK here is the mock, whose flow stops at its "not set up" dialog; the request page is
        // what that flow shows when the access system has no invitation for the user.
        parent.showContactUsPrompt()
        home.settle()
        val page = parent.childFragmentManager.fragments.filterIsInstance<RequestAccessFragment>().single()
        val button = page.requireView().findViewById<View>(R.id.action_button)
        fun sheet() = page.childFragmentManager.findFragmentByTag("ConfirmationBottomSheetDialog") as ConfirmationBottomSheetDialog?
        val acsState = "api/buildings/bld-north-0001/users/current/acs-state"
        assertTrue(home.call("GET", acsState).contains("NONE"))

        // The button opens the sheet; its confirm sends the request, and the sheet confirms it was sent.
        button.performClick()
        home.settle()
        sheet()!!.requireView().findViewById<View>(R.id.confirm_action_button).performClick()
        home.waitUntil { home.call("GET", acsState).contains("REQUESTED") && home.preferences.getLong("start_time", 0) > 0 }
        home.waitUntil { sheet()?.isVisible == true }
        sheet()!!.dismiss()

        // Back on the screen within the day: the button is off.
        home.screen.pause().resume()
        assertFalse(button.isEnabled)

        // A day later the app lets the user ask again; the server refuses a second request: the
        // button is on again, no confirmation shows, and the first request stands.
        home.preferences.edit().putLong("start_time", System.currentTimeMillis() - 25 * 3_600_000L).commit()
        home.screen.pause().resume()
        assertTrue(button.isEnabled)
        button.performClick()
        home.settle()
        sheet()!!.requireView().findViewById<View>(R.id.confirm_action_button).performClick()
        assertFalse(button.isEnabled)
        home.waitUntil { button.isEnabled }
        assertNull(sheet())
        assertTrue(home.call("GET", acsState).contains("REQUESTED"))
    }
}
