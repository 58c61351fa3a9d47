package com.brilatix.modules.notifications

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import com.brilatix.app.HqoApplication
import com.brilatix.modules.main.view.MainActivity
import com.brilatix.notifications.BrazeNotificationActionsReceiver
import com.brilatix.notifications.CloudMessagingService
import com.brilatix.stub.backend.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A push opened by the user opens what it names (a web link, else the app), and a new push
 * token is registered with the backend stand-in; the receiver and the service get their members
 * from the app's own graph (HqoApplication).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HqoApplication::class)
class PushNotificationsTest {
    private val backend = BackendStub.start()
    private val app = RuntimeEnvironment.getApplication() as HqoApplication

    init {
        // the app's base URL setting points at the stand-in; a device has an ANDROID_ID (the headers send it)
        app.appComponent.getSharedPreferences().edit().putString("whitelabelBaseUrl", backend.baseUrl()).commit()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
    }

    @After fun tearDown() = backend.stop()

    private fun opened(uri: String?): Intent {
        val intent = Intent("com.braze.push.intent.NOTIFICATION_OPENED")
        uri?.let { intent.putExtra("uri", it) }
        BrazeNotificationActionsReceiver().onReceive(app, intent)
        return shadowOf(app).nextStartedActivity
    }

    @Test fun anOpenedNotificationOpensItsLinkOrTheApp() {
        val link = opened("https://pages.example/lunch")
        assertEquals(Intent.ACTION_VIEW to "https://pages.example/lunch", link.action to link.dataString)
        assertEquals(MainActivity::class.java.name, opened(null).component?.className)
    }

    @Test fun aNewPushTokenIsRegisteredForTheSignedInUser() {
        runBlocking { app.appComponent.getAuthRepository().authenticateWithCode("demo@example.com", "Demo-pass-1") }
        Robolectric.setupService(CloudMessagingService::class.java).onNewToken("fcm-token-1")

        val end = System.currentTimeMillis() + 10_000
        while (backend.deviceTokens("user-demo-0001").isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val registered = backend.deviceTokens("user-demo-0001").single()
        assertEquals("fcm-token-1" to "robolectric-device",
            registered.get("device_token").asString to registered.get("app_uuid").asString)
    }
}
