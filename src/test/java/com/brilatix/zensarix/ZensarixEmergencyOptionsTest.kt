package com.brilatix.zensarix

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.brilatix.app.assertReadable
import com.brilatix.zensarix.modules.action.view.TakeActionFragment
import com.brilatix.zensarix.modules.emergencyoptions.view.EmergencyOptionsFragment
import com.brilatix.zensarix.modules.parent.view.ZensarixParentFragment
import com.brilatix.zensarix.modules.reportincident.view.ReportIncidentFragment
import com.dorralio.livesafesdk.base.ZensaRixSDK
import com.dorralio.livesafesdk.login.RegisterUserActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = ZensarixTestApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ZensarixEmergencyOptionsTest {

    private lateinit var hub: ZensarixHubSupport

    @Before
    fun setUp() {
        hub = ZensarixHubSupport()
        hub.backend.emergencyComms().configure("bld-north-0001", "42", "2125550100", null)
    }

    @After
    fun tearDown() {
        hub.close()
    }

    @Test
    fun emergencyOptionsAskForLocationAndDialTheEmergencyNumber() {
        val activity = hub.openHub()
        val parent = activity.supportFragmentManager.fragments.filterIsInstance<ZensarixParentFragment>().single()
        hub.waitUntil { parent.childFragmentManager.fragments.any { it is TakeActionFragment && it.isResumed } }

        // Take action -> Emergency options
        val takeAction = parent.childFragmentManager.fragments.filterIsInstance<TakeActionFragment>().single()
        assertReadable(takeAction.requireView())
        takeAction.requireView().findViewById<TextView>(R.id.emergency_options_title).performClick()
        hub.waitUntil { activity.supportFragmentManager.fragments.any { it is EmergencyOptionsFragment && it.isResumed } }
        assertReadable(activity.window.decorView)

        // without location access the screen asks for it; a refusal is explained
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
            request.requestedPermissions.toList())
        assertNull(ShadowDialog.getLatestDialog())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        hub.waitUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Location is needed to share where you are",
            dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
        dialog.dismiss()

        // the call button fills in the dialler with the emergency number
        val emergency = activity.supportFragmentManager.fragments.filterIsInstance<EmergencyOptionsFragment>().single()
        val call = emergency.requireView().findViewById<TextView>(R.id.emergency_options_action)
        assertEquals("Call 911", call.text.toString())
        call.performClick()
        val dial = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action == Intent.ACTION_DIAL }
        assertEquals(Uri.parse("tel:911"), dial.data)
    }

    @Test
    fun withLocationAccessGrantedNothingIsAsked() {
        val activity = openEmergencyOptionsWithLocationGranted()

        assertNull(shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun onADeviceWithoutADiallerTheCallButtonDoesNotCrash() {
        val activity = openEmergencyOptionsWithLocationGranted()

        // a tablet without telephony: no app handles the dial intent
        shadowOf(hub.app).checkActivities(true)
        val emergency = activity.supportFragmentManager.fragments.filterIsInstance<EmergencyOptionsFragment>().single()
        emergency.requireView().findViewById<TextView>(R.id.emergency_options_action).performClick()

        assertTrue(emergency.isResumed)
    }

    /** The hub opened with location access granted, then its emergency options from the take-action page. */
    private fun openEmergencyOptionsWithLocationGranted() = run {
        shadowOf(hub.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = hub.openHub()
        val parent = activity.supportFragmentManager.fragments.filterIsInstance<ZensarixParentFragment>().single()
        hub.waitUntil { parent.childFragmentManager.fragments.any { it is TakeActionFragment && it.isResumed } }

        parent.childFragmentManager.fragments.filterIsInstance<TakeActionFragment>().single()
            .requireView().findViewById<TextView>(R.id.emergency_options_title).performClick()
        hub.waitUntil { activity.supportFragmentManager.fragments.any { it is EmergencyOptionsFragment && it.isResumed } }
        activity
    }

    @Test
    fun backFromEmergencyOptionsReturnsToTheHubInItsSession() {
        val activity = hub.openRegisteredHub()
        hub.callBackOnTheMainLooper()
        val parent = activity.supportFragmentManager.fragments.filterIsInstance<ZensarixParentFragment>().single()
        hub.waitUntil { parent.childFragmentManager.fragments.any { it is TakeActionFragment && it.isResumed } }
        parent.childFragmentManager.fragments.filterIsInstance<TakeActionFragment>().single()
            .requireView().findViewById<TextView>(R.id.emergency_options_title).performClick()
        hub.waitUntil { activity.supportFragmentManager.fragments.any { it is EmergencyOptionsFragment && it.isResumed } }
        val sdk = ZensaRixSDK.getInstance()

        activity.onBackPressedDispatcher.onBackPressed()
        hub.waitUntil { parent.childFragmentManager.fragments.any { it is TakeActionFragment && it.isResumed } }

        assertTrue(activity.supportFragmentManager.fragments.none { it is EmergencyOptionsFragment })
        assertReadable(activity.window.decorView)
        // the registered user's session goes on: no new SDK user sent to the registration
        assertSame(sdk, ZensaRixSDK.getInstance())
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .none { it.intent.component?.className == RegisterUserActivity::class.java.name })
        // and the hub's organisation with it: the report screen opens
        parent.childFragmentManager.fragments.filterIsInstance<TakeActionFragment>().single()
            .requireView().findViewById<TextView>(R.id.report_incident_title).performClick()
        hub.waitUntil { activity.supportFragmentManager.fragments.any { it is ReportIncidentFragment && it.isResumed } }
    }
}
