package com.brilatix.zensarix

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.app.assertReadable
import com.brilatix.core.views.BannerView
import com.brilatix.zensarix.modules.action.view.TakeActionFragment
import com.brilatix.zensarix.modules.parent.view.ZensarixParentFragment
import com.brilatix.zensarix.modules.reportincident.view.ReportIncidentFragment
import com.dorralio.livesafesdk.base.TipTypeTable
import com.dorralio.livesafesdk.chat.ChatActivity
import com.dorralio.livesafesdk.login.RegisterUserActivity
import com.dorralio.livesafesdk.tip.ReportTipActivity
import com.dorralio.livesafesdk.tip.TipUploadService
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import com.dorralio.livesafesdk.R as SdkR

@RunWith(RobolectricTestRunner::class)
@Config(application = ZensarixTestApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ZensarixReportIncidentTest {

    private lateinit var hub: ZensarixHubSupport

    @Before
    fun setUp() {
        hub = ZensarixHubSupport()
        hub.server.addEventType(ZensarixHubSupport.ORG_ID, 1, "Suspicious activity", "suspicious", true)
        hub.backend.emergencyComms().configure("bld-north-0001", "42", "2125550100", null)
        shadowOf(hub.app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg")
    }

    @After
    fun tearDown() {
        hub.close()
    }

    @Test
    fun aTipWithTextAndTwoPhotosIsSentFromTheReportScreenAndAnEmptyOneIsRefused() {
        val activity = hub.openRegisteredHub()
        hub.callBackOnTheMainLooper()
        val parent = activity.supportFragmentManager.fragments.filterIsInstance<ZensarixParentFragment>().single()
        hub.waitUntil { parent.childFragmentManager.fragments.any { it is TakeActionFragment && it.isResumed } }

        // Take action -> Report an incident: the warning banner and the organisation's tip types
        parent.childFragmentManager.fragments.filterIsInstance<TakeActionFragment>().single()
            .requireView().findViewById<TextView>(R.id.report_incident_title).performClick()
        hub.waitUntil { activity.supportFragmentManager.fragments.any { it is ReportIncidentFragment && it.isResumed } }
        val report = activity.supportFragmentManager.fragments.filterIsInstance<ReportIncidentFragment>().single().requireView()
        assertEquals("In an emergency, call 911",
            report.findViewById<BannerView>(R.id.security_banner).findViewById<TextView>(com.brilatix.core.R.id.bannner_title).text.toString())
        val types = report.findViewById<RecyclerView>(R.id.recycler_view)
        hub.waitUntil { types.childCount == 2 }
        assertReadable(activity.window.decorView)
        (0 until types.childCount).map { types.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.title).text == "Suspicious activity" }.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ReportTipActivity::class.java.name, opened.component?.className)
        val tipScreen = Robolectric.buildActivity(ReportTipActivity::class.java, opened).setup().get()
        assertEquals("Suspicious activity", tipScreen.findViewById<TextView>(SdkR.id.tipTypeTitle).text.toString())
        assertEquals("Send anonymously", tipScreen.findViewById<TextView>(SdkR.id.chk_first_text).text.toString())
        assertReadable(tipScreen.window.decorView)

        // without a description the tip is not sent
        tipScreen.findViewById<Button>(SdkR.id.bReportSubmit).performClick()
        assertEquals(tipScreen.getString(SdkR.string.activity_report_tip_toast_need_description), ShadowToast.getTextOfLatestToast())
        assertTrue(shadowOf(hub.app).peekNextStartedService() == null)

        // two photos from the gallery, then the text
        for (name in listOf("car.jpg", "plate.jpg")) {
            tipScreen.findViewById<View>(SdkR.id.ivAddPic).performClick()
            ShadowAlertDialog.getLatestAlertDialog().let { it as android.app.AlertDialog }
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            hub.waitUntil { true }
            // (the screen asked for the location first)
            val pick = generateSequence { shadowOf(tipScreen).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_PICK }
            val file = File(hub.app.cacheDir, name).apply { writeText("JPEG:$name") }
            shadowOf(tipScreen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        tipScreen.findViewById<EditText>(SdkR.id.tipDescription).setText("A car is parked on the fire lane")
        tipScreen.findViewById<Button>(SdkR.id.bReportSubmit).performClick()
        hub.runStartedService(TipUploadService::class.java)

        hub.waitUntil { hub.server.events().size == 1 }
        val event = hub.server.events().single()
        assertEquals("A car is parked on the fire lane", event.get("description").asString)
        assertEquals(1, event.get("eventTypeId").asLong)
        val eventId = event.get("eventId").asLong
        hub.waitUntil { hub.server.media(eventId).size == 2 }
        assertEquals(setOf("JPEG:car.jpg", "JPEG:plate.jpg"),
            hub.server.media(eventId).map { body -> Regex("JPEG:[a-z]+\\.jpg").find(String(body, Charsets.ISO_8859_1))!!.value }.toSet())
        // the sent tip goes on to its chat
        hub.waitUntil {
            generateSequence { shadowOf(tipScreen).nextStartedActivityForResult }.any { it.intent.component?.className == ChatActivity::class.java.name }
        }
    }

    @Test
    fun aTipSentAgainAfterAFailedUploadOpensItsChatOnce() {
        hub.openRegisteredHub()
        hub.callBackOnTheMainLooper()
        hub.waitUntil { TipTypeTable.init(hub.app).get(1) != null }
        val tipScreen = Robolectric.buildActivity(ReportTipActivity::class.java,
            ReportTipActivity.createIntent(hub.app, TipTypeTable.init(hub.app).get(1))).setup().get()
        hub.server.failNextUploads(1)
        tipScreen.findViewById<EditText>(SdkR.id.tipDescription).setText("The back door is propped open")
        tipScreen.findViewById<Button>(SdkR.id.bReportSubmit).performClick()
        hub.runStartedService(TipUploadService::class.java)
        hub.waitUntil { tipScreen.findViewById<Button>(SdkR.id.bReportSubmit).isEnabled }

        // sent again while the failed tip still retries in the background
        tipScreen.findViewById<Button>(SdkR.id.bReportSubmit).performClick()
        hub.runStartedService(TipUploadService::class.java)
        var chats = 0
        hub.waitUntil {
            chats += generateSequence { shadowOf(tipScreen).nextStartedActivityForResult }
                .count { it.intent.component?.className == ChatActivity::class.java.name }
            chats > 0
        }
        assertEquals(1, chats)
    }

    @Test
    fun aPhotoAttachedBeforeTheScreenTurnsIsSentWithTheTip() {
        hub.openRegisteredHub()
        hub.callBackOnTheMainLooper()
        hub.waitUntil { TipTypeTable.init(hub.app).get(1) != null }
        val controller = Robolectric.buildActivity(ReportTipActivity::class.java,
            ReportTipActivity.createIntent(hub.app, TipTypeTable.init(hub.app).get(1))).setup()
        var tipScreen = controller.get()
        tipScreen.findViewById<View>(SdkR.id.ivAddPic).performClick()
        ShadowAlertDialog.getLatestAlertDialog().let { it as android.app.AlertDialog }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        hub.waitUntil { true }
        val pick = generateSequence { shadowOf(tipScreen).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_PICK }
        val file = File(hub.app.cacheDir, "door.jpg").apply { writeText("JPEG:door.jpg") }
        shadowOf(tipScreen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        // the phone is turned before the tip is sent
        tipScreen = controller.recreate().get()
        tipScreen.findViewById<EditText>(SdkR.id.tipDescription).setText("The side door does not lock")
        tipScreen.findViewById<Button>(SdkR.id.bReportSubmit).performClick()
        hub.runStartedService(TipUploadService::class.java)

        hub.waitUntil { hub.server.events().size == 1 }
        val eventId = hub.server.events().single().get("eventId").asLong
        hub.waitUntil { hub.server.media(eventId).size == 1 }
    }

    @Test
    fun cancellingTheRegistrationAskedByTheTipScreenClosesItWithoutAskingAgain() {
        hub.openHub()
        hub.waitUntil { TipTypeTable.init(hub.app).get(1) != null }
        val controller = Robolectric.buildActivity(ReportTipActivity::class.java,
            ReportTipActivity.createIntent(hub.app, TipTypeTable.init(hub.app).get(1))).setup()
        val tipScreen = controller.get()
        // (the hub asks for registration too, with a code of its own)
        fun registrations() = generateSequence { shadowOf(tipScreen).nextStartedActivityForResult }
            .count { it.requestCode == RegisterUserActivity.REGISTER_USER_REQUEST_CODE }
        assertEquals(1, registrations())
        // the user backs out of registration: the screen starts again before the result arrives
        controller.pause().stop().restart()
        shadowOf(tipScreen).callOnActivityResult(RegisterUserActivity.REGISTER_USER_REQUEST_CODE, Activity.RESULT_CANCELED, null)
        controller.resume()
        assertTrue(tipScreen.isFinishing)
        assertEquals(0, registrations())
    }

    @Test
    fun aSecurityCallWhoseReportFailsSaysSo() {
        val activity = hub.openRegisteredHub()
        hub.callBackOnTheMainLooper()
        val parent = activity.supportFragmentManager.fragments.filterIsInstance<ZensarixParentFragment>().single()
        hub.waitUntil { parent.childFragmentManager.fragments.any { it is TakeActionFragment && it.isResumed } }
        parent.childFragmentManager.fragments.filterIsInstance<TakeActionFragment>().single()
            .requireView().findViewById<TextView>(R.id.report_incident_title).performClick()
        hub.waitUntil { activity.supportFragmentManager.fragments.any { it is ReportIncidentFragment && it.isResumed } }
        val report = activity.supportFragmentManager.fragments.filterIsInstance<ReportIncidentFragment>().single().requireView()
        hub.server.failNextUploads(1)
        report.findViewById<Button>(R.id.call_security_operations_center).performClick()
        hub.runStartedService(TipUploadService::class.java)
        hub.waitUntil { ShadowToast.getTextOfLatestToast() == "The emergency call could not be reported." }
    }

    @Test
    fun everyBannerTypeHasItsArt() {
        val banner = BannerView(hub.app)
        for (type in BannerView.BannerType.values()) {
            banner.setBannerConfig(type, type.name, "OK", buttonVisible = true)
            assertEquals(type.name, banner.findViewById<TextView>(com.brilatix.core.R.id.bannner_title).text.toString())
        }
    }
}
