package com.brilatix.zensarix

import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.ViewAnimator
import com.brilatix.app.assertReadable
import com.dorralio.livesafesdk.base.ZensaRixSDK
import com.dorralio.livesafesdk.broadcast.BroadcastCheckInActivity
import com.dorralio.livesafesdk.broadcast.BroadcastDetailsActivity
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
import com.dorralio.livesafesdk.R as SdkR

/** Broadcasts reach the user as notifications, which open these screens (see the push test). */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZensarixTestApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ZensarixBroadcastCheckInTest {

    private lateinit var hub: ZensarixHubSupport

    @Before
    fun setUp() {
        hub = ZensarixHubSupport()
        hub.backend.emergencyComms().configure("bld-north-0001", "42", "2125550100", null)
        // the broadcasts come from the organisation's campus
        hub.server.addOrganization(7, "Brilatix Campus", 7, "Brilatix Campus", null, null)
    }

    @After
    fun tearDown() {
        hub.close()
    }

    @Test
    fun aBroadcastIsShownAndACheckInIsAnswered() {
        hub.openRegisteredHub()
        hub.callBackOnTheMainLooper()
        val userId = ZensaRixSDK.getInstance().user.id

        val news = hub.server.addBroadcast(userId, "Fire drill at 3pm in the north lobby", 1001)
        val details = Robolectric.buildActivity(BroadcastDetailsActivity::class.java,
            BroadcastDetailsActivity.createIntent(hub.app, news)).setup().get()
        hub.waitUntil { details.findViewById<TextView>(SdkR.id.detailsTextView).text.isNotEmpty() }
        assertEquals("Fire drill at 3pm in the north lobby", details.findViewById<TextView>(SdkR.id.detailsTextView).text.toString())
        assertEquals("Tower One", details.findViewById<TextView>(SdkR.id.senderTextView).text.toString())
        // no RFI items: their view stays hidden, the sender and time in sight
        assertEquals(View.GONE, details.findViewById<View>(SdkR.id.rfi_lite).visibility)
        assertReadable(details.window.decorView)

        // a check-in broadcast hands over to the check-in screen
        val checkIn = hub.server.addBroadcast(userId, "Are you safe? Please check in", 1004)
        val opening = Robolectric.buildActivity(BroadcastDetailsActivity::class.java,
            BroadcastDetailsActivity.createIntent(hub.app, checkIn)).setup().get()
        hub.waitUntil { opening.isFinishing }
        val toCheckIn = shadowOf(opening).nextStartedActivity
        assertEquals(BroadcastCheckInActivity::class.java.name, toCheckIn.component?.className)

        val screen = Robolectric.buildActivity(BroadcastCheckInActivity::class.java, toCheckIn).setup().get()
        val ok = screen.findViewById<Button>(SdkR.id.bOk)
        hub.waitUntil { ok.isEnabled && screen.findViewById<TextView>(SdkR.id.tvOrgName).text.isNotEmpty() }
        assertEquals("Are you safe? Please check in", screen.findViewById<TextView>(SdkR.id.tvMessage).text.toString())
        assertEquals(screen.getString(SdkR.string.check_in_title), screen.findViewById<TextView>(SdkR.id.tvTitle).text.toString())
        assertEquals("Brilatix Campus", screen.findViewById<TextView>(SdkR.id.tvOrgName).text.toString())
        assertTrue(screen.findViewById<Button>(SdkR.id.bHelp).isEnabled)

        ok.performClick()
        val answer = screen.findViewById<ViewAnimator>(SdkR.id.vaResponse)
        hub.waitUntil { answer.displayedChild == 1 }
        assertEquals("Ok", hub.server.broadcast(checkIn).getAsJsonObject("checkinResponse").get("statusCodeType").asString)
        assertEquals("${screen.getString(SdkR.string.you_responded)} ${screen.getString(SdkR.string.respond_ok)}",
            screen.findViewById<TextView>(SdkR.id.tvCheckInResponse).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(SdkR.id.ivResponseIcon).visibility)
    }

    @Test
    fun anAnsweredCheckInShowsTheAnswerGiven() {
        hub.openRegisteredHub()
        hub.callBackOnTheMainLooper()
        val checkIn = hub.server.addBroadcast(ZensaRixSDK.getInstance().user.id, "Shelter in place", 1004)

        val first = Robolectric.buildActivity(BroadcastCheckInActivity::class.java,
            BroadcastCheckInActivity.createIntent(hub.app, checkIn)).setup().get()
        val help = first.findViewById<Button>(SdkR.id.bHelp)
        hub.waitUntil { help.isEnabled }
        help.performClick()
        hub.waitUntil { hub.server.broadcast(checkIn).has("checkinResponse") }

        // opened again, the screen shows the answer instead of asking
        val again = Robolectric.buildActivity(BroadcastCheckInActivity::class.java,
            BroadcastCheckInActivity.createIntent(hub.app, checkIn)).setup().get()
        hub.waitUntil { again.findViewById<ViewAnimator>(SdkR.id.vaResponse).displayedChild == 1 }
        assertEquals("${again.getString(SdkR.string.you_responded)} ${again.getString(SdkR.string.respond_help)}",
            again.findViewById<TextView>(SdkR.id.tvCheckInResponse).text.toString())
        assertTrue(!again.findViewById<Button>(SdkR.id.bOk).isEnabled)
    }
}
