package com.brilatix.zensarix

import android.app.Activity
import android.app.IntentService
import android.content.Intent
import android.os.Looper
import com.brilatix.stub.backend.BackendStub
import com.brilatix.zensarix.data.di.ZensarixKeysProvider
import com.brilatix.zensarix.modules.ZensarixActivity
import com.dorralio.livesafesdk.auth.ZensaRixAuth
import com.dorralio.livesafesdk.base.ZensaRixSDK
import com.dorralio.livesafesdk.common.PhoneNumber
import com.dorralio.stubserver.SafetyServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rx.Scheduler
import rx.android.plugins.RxAndroidPlugins
import rx.android.plugins.RxAndroidSchedulersHook
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The safety hub's surroundings: the backend stand-in (the building's emergency-comms config), the
 * safety SDK's server stand-in with the organization 42 for this app's key, the key settings, and
 * the app installed from the store (the activities' installer check).
 */
class ZensarixHubSupport {
    val app = RuntimeEnvironment.getApplication() as ZensarixTestApplication
    val backend: BackendStub = BackendStub.start()
    val server: SafetyServer = SafetyServer().start()

    init {
        // the SDK's main-thread hops run at once, so its callbacks arrive while the test waits
        RxAndroidPlugins.getInstance().reset()
        RxAndroidPlugins.getInstance().registerSchedulersHook(object : RxAndroidSchedulersHook() {
            override fun getMainThreadScheduler(): Scheduler = Schedulers.immediate()
        })
        AndroidSchedulers.reset()
        resetSdkTables()
        app.backend = backend
        server.addOrganization(ORG_ID, "Tower One", 7, "Brilatix Campus", KEY, SECRET)
        server.addEventType(ORG_ID, 14, "Call security", "call", true)
        ZensaRixAuth.baseUrl = server.url()
        System.setProperty(ZensarixKeysProvider.CLIENT_APP_KEY_PROPERTY, KEY)
        System.setProperty(ZensarixKeysProvider.SECRET_KEY_PROPERTY, SECRET)
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
    }

    /** Opens the safety hub as the app's menu does. */
    fun openHub(): ZensarixActivity =
        Robolectric.buildActivity(ZensarixActivity::class.java, Intent(app, ZensarixActivity::class.java)
            .putExtra("trait_name", "Safety")).setup().get()

    /**
     * Opens the safety hub and registers the SDK's new user with a verified phone number and a
     * name, as the SDK's registration screens do, then returns to the hub.
     */
    fun openRegisteredHub(): ZensarixActivity {
        val activity = openHub()
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val registration = shadowOf(activity).nextStartedActivityForResult
        val user = ZensaRixSDK.getInstance().user
        val verificationId = user.setPhoneNumber(app, PhoneNumber("US", "+1", "5551234567")).toBlocking().single()
        user.submitPhoneVerificationCode(app, verificationId, server.verification(verificationId.toLong()).get("code").asString)
            .toBlocking().single()
        user.setName(app, "Jane", "Doe").toBlocking().single()
        shadowOf(activity).receiveResult(registration.intent, Activity.RESULT_OK, null)
        waitUntil { true }
        return activity
    }

    /**
     * From here on the SDK's callbacks come back on the main looper, as on a device, so that its
     * screens can show them (tests then wait with [waitUntil], not with blocking calls).
     */
    fun callBackOnTheMainLooper() {
        RxAndroidPlugins.getInstance().reset()
        AndroidSchedulers.reset()
    }

    /** Runs the service the app last asked to start, of the given type, as the system would. */
    fun runStartedService(type: Class<out IntentService>): Intent {
        val intent = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == type.name }
        val service = Robolectric.buildService(type, intent).create().get()
        IntentService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java)
            .apply { isAccessible = true }.invoke(service, intent)
        return intent
    }

    /** Runs the main looper until the condition holds (the servers answer on other threads). */
    fun waitUntil(timeoutMillis: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun close() {
        System.clearProperty(ZensarixKeysProvider.CLIENT_APP_KEY_PROPERTY)
        System.clearProperty(ZensarixKeysProvider.SECRET_KEY_PROPERTY)
        ZensaRixAuth.baseUrl = null
        ZensaRixSDK.setInstance(null)
        server.stop()
        backend.stop()
        resetSdkTables()
    }

    /** The SDK keeps its tables in static singletons; each test starts without them. */
    private fun resetSdkTables() {
        for (name in listOf("com.dorralio.livesafesdk.tip.TipTable", "com.dorralio.livesafesdk.tip.MediaTable",
            "com.dorralio.livesafesdk.chat.ChatTable", "com.dorralio.livesafesdk.base.TipTypeTable",
            "com.dorralio.locationtracker.LocationTracker")) {
            val type = Class.forName(name)
            type.declaredFields.filter { java.lang.reflect.Modifier.isStatic(it.modifiers) && it.type == type }.forEach {
                it.isAccessible = true
                it.set(null, null)
            }
        }
    }

    companion object {
        const val KEY = "workplace-client-key"
        const val SECRET = "workplace-secret"
        const val ORG_ID = 42L
    }
}
