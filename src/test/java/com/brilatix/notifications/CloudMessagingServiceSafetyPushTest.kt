package com.brilatix.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.dorralio.livesafesdk.DorralioTestSupport
import com.dorralio.livesafesdk.broadcast.BroadcastCheckInActivity
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import rx.android.plugins.RxAndroidPlugins
import rx.android.schedulers.AndroidSchedulers
import com.dorralio.livesafesdk.R as SdkR

/** The app's messaging service, under the app itself, with a safety SDK session for its user. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CloudMessagingServiceSafetyPushTest : DorralioTestSupport() {

    private val service by lazy { Robolectric.buildService(CloudMessagingService::class.java).create().get() }

    @Test
    fun aCheckInPushIsShownAndOpensTheCheckIn() {
        val eventId = server.addBroadcast(userId(), "Are you safe? Please check in", 1004)

        service.onMessageReceived(message("default" to JSONObject()
            .put("source", "zensarix").put("newstypeid", "150").put("eventid", eventId)
            .put("senderusername", "Tower One").put("message", "Are you safe? Please check in").toString()))

        val notification = notifications().single()
        assertEquals("Are you safe? Please check in", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(BroadcastCheckInActivity::class.java.name, opens.component?.className)

        // the screen it opens shows that broadcast, ready to be answered
        RxAndroidPlugins.getInstance().reset()
        AndroidSchedulers.reset()
        val checkIn = Robolectric.buildActivity(BroadcastCheckInActivity::class.java, opens).setup().get()
        waitFor { checkIn.findViewById<TextView>(SdkR.id.tvMessage).text.isNotEmpty() }
        assertEquals("Are you safe? Please check in", checkIn.findViewById<TextView>(SdkR.id.tvMessage).text.toString())
    }

    @Test
    fun aMessageForTheAppIsStillTheAppsOwnNotification() {
        service.onMessageReceived(message("gcm.n.e" to "1", "gcm.notification.title" to "Lunch is served",
            "gcm.notification.body" to "On the 3rd floor", "default" to "{}"))

        val notification = notifications().single()
        assertEquals("Lunch is served", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }

    @Test
    fun aNewPushTokenReachesTheSafetyServer() {
        service.onNewToken("device-token-2")

        waitFor { server.user(userId()).get("deviceToken")?.takeIf { !it.isJsonNull }?.asString == "device-token-2" }
    }

    private fun message(vararg values: Pair<String, String>) =
        RemoteMessage(Bundle().apply { values.forEach { (key, value) -> putString(key, value) } })

    private fun notifications(): List<Notification> =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
}
