package com.brilatix.mobileaccess

import android.Manifest
import android.location.LocationManager
import android.view.View
import com.brilatix.app.assertReadable
import com.brilatix.mobileaccess.modules._switch.view.MobileAccessSwitchFragment
import com.brilatix.mobileaccess.modules.MobileAccessActivity
import com.brilatix.mobileaccess.modules.bottomsheetdialog.view.ConfirmationBottomSheetDialog
import com.brilatix.mobileaccess.modules.parent.view.MobileAccessParentFragment
import com.brilatix.mobileaccess.modules.requestaccess.presenter.RequestAccessPresenter
import com.brilatix.mobileaccess.modules.requestaccess.view.RequestAccessFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * On the Mobile Access screen, access is requested through the confirmation sheet; within the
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
        // location granted and on: the onboarding goes on to the building's flow
        shadowOf(home.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(home.app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        home.signIn()
        val parent = home.open<MobileAccessActivity>().supportFragmentManager.fragments
            .filterIsInstance<MobileAccessParentFragment>().single()
        // The HID SDK here is the mock, whose flow stops at its "not set up" dialog; an SDK without a key shows
        // the onboarding, whose Next starts the building's flow. The seeded building's is the access system's:
        // it holds no invitation for the user, so the request page opens.
        parent.showRetryPrompt()
        home.settle()
        val onboarding = parent.childFragmentManager.fragments.filterIsInstance<MobileAccessSwitchFragment>().single()
        assertReadable(onboarding.requireView())
        onboarding.requireView().findViewById<View>(R.id.next).performClick()
        home.waitUntil { parent.childFragmentManager.fragments.any { it is RequestAccessFragment } }
        assertReadable(parent.requireView())
        val page = parent.childFragmentManager.fragments.filterIsInstance<RequestAccessFragment>().single()
        val button = page.requireView().findViewById<View>(R.id.action_button)
        fun sheet() = page.childFragmentManager.findFragmentByTag("ConfirmationBottomSheetDialog") as ConfirmationBottomSheetDialog?
        val acsState = "api/buildings/bld-north-0001/users/current/acs-state"
        assertTrue(home.call("GET", acsState).contains("NONE"))

        // The button opens the sheet, which asks with its words; its confirm sends the request, and the sheet
        // confirms it was sent.
        button.performClick()
        home.settle()
        assertEquals(listOf("Confirm", "Do you want to continue?", "Confirm", "Close"), home.texts(sheet()!!.requireView()))
        assertReadable(sheet()!!.requireView())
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

    @Test
    fun theRequestIsOfferedAgainOnceTheDayIsOver() = with(MobileAccessTestSupport(home.backend)) {
        val presenter = RequestAccessPresenter(repository, buildingProvider, home.preferences, localization, context, logger,
            trackRepository, scope, dispatchers)
        // the card was last seen as requested 24 hours and a half ago: the 24-hour window is over
        home.preferences.edit().putLong("start_time", System.currentTimeMillis() - 24 * 3_600_000L - 30 * 60_000L).commit()
        assertTrue(presenter.isAccessWindowExpired)
    }
}
