package com.brilatix.mobileaccess

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.brilatix.app.HqoApplication
import com.brilatix.backend.TlsListener
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.home.ModuleRoutes
import com.brilatix.modules.home.presenter.HomePresenter
import com.brilatix.modules.home.view.HomeFragment
import com.brilatix.modules.main.view.MainActivity
import com.brilatix.modules.main.view.MainFragment
import com.brilatix.modules.password.view.PasswordFragment
import com.brilatix.stub.backend.BackendStub
import com.google.gson.JsonParser
import java.io.File
import java.nio.file.Files
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The way in as a user takes it, in the app's own Application: installed by the store, signed in from
 * the launcher as the seeded user against the backend stand-in, whose buildings name [integration] as
 * their access system (none: the stand-in's own), then the home screen's Mobile Access button.
 */
class MobileAccessHomeButton(integration: String? = null) {

    val backend: BackendStub = BackendStub.start(seed(integration))
    val app = RuntimeEnvironment.getApplication() as HqoApplication
    val preferences: SharedPreferences get() = app.appComponent.getSharedPreferences()
    private lateinit var main: MainActivity
    /** The controller of the last screen [open] showed (to pause and resume it as the user leaves and returns). */
    lateinit var screen: ActivityController<out Activity>

    init {
        // the SwiftConnect client reaches the stand-in over HTTPS: the run trusts its certificate
        System.setProperty("javax.net.ssl.trustStore", TlsListener.trustStore().toString())
        System.setProperty("javax.net.ssl.trustStorePassword", TlsListener.TRUST_STORE_PASSWORD)
        // compose screens run endless animations: their frames follow the clock instead of running at once
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    /** From the launcher to the home screen, signed in; the splash has loaded the building's access system. */
    fun signIn() {
        preferences.edit().putString("whitelabelBaseUrl", backend.baseUrl()).commit()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val email = waitFor(EmailFragment::class.java)
        // signing out at the splash cleared the settings: the base URL setting points at the stand-in again
        preferences.edit().putString("whitelabelBaseUrl", backend.baseUrl()).commit()
        email.requireView().findViewById<EditText>(R.id.input_field).setText("demo@example.com")
        email.requireView().findViewById<View>(R.id.next).performClick()
        val password = waitFor(PasswordFragment::class.java)
        password.requireView().findViewById<EditText>(R.id.input_field).setText("Demo-pass-1")
        password.requireView().findViewById<View>(R.id.next).performClick()
        waitFor(MainFragment::class.java)
    }

    /** Taps the Mobile Access button of the home screen and shows the screen it starts. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(): T {
        val button = TraitEntity("btn-mac", "NATIVE", ModuleRoutes.MOBILE_ACCESS.routeName, null, null, "Mobile Access",
            null, null, null, ModuleRoutes.MOBILE_ACCESS.routeName, null, null, null, null, null, null, null, null)
        var started: Intent? = null
        // a tap on a main screen that the splash replaced meanwhile opens nothing: tap the one shown then
        for (i in 1..5) if (started == null) {
            home().handleModuleClick(button, null, false)
            settle()
            while (true) started = (shadowOf(main).nextStartedActivity ?: break).takeIf { it.component != null } ?: started
        }
        screen = Robolectric.buildActivity(Class.forName(started!!.component!!.className) as Class<T>, started).setup()
        settle()
        return screen.get() as T
    }

    /** A call to the stand-in as the signed-in user, as another client of the backend would make it. */
    fun call(method: String, path: String): String {
        val request = Request.Builder().url(backend.baseUrl() + path)
            .header("Authorization", "Bearer " + app.appComponent.getTokenProvider().getToken())
            .method(method, if (method == "POST") "".toRequestBody() else null).build()
        return OkHttpClient().newCall(request).execute().use { it.body?.string().orEmpty() }
    }

    private fun home(): HomePresenter {
        settle()
        val shown = main.supportFragmentManager.fragments.last { it.isVisible } as MainFragment
        return shown.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single().presenter as HomePresenter
    }

    private fun <T : Fragment> waitFor(screen: Class<T>): T {
        waitUntil { main.supportFragmentManager.fragments.lastOrNull { it.isVisible }?.let(screen::isInstance) == true }
        return screen.cast(main.supportFragmentManager.fragments.last { it.isVisible })
    }

    /** Runs the app (network answers arrive on other threads) until the condition holds, at most ten seconds. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(30)
    }

    fun close() = backend.stop()

    private companion object {
        /** The shipped seed: its user accepted the terms in an earlier session, its buildings use [integration]. */
        fun seed(integration: String?) = Files.createTempFile("seed", ".json").also { file ->
            val seed = JsonParser.parseString(File(BackendStub.DEFAULT_SEED).readText()).asJsonObject
            seed.getAsJsonArray("users").forEach { it.asJsonObject.addProperty("terms_accepted", true) }
            if (integration != null) seed.getAsJsonArray("buildings").forEach { it.asJsonObject.addProperty("mobile_access_integration", integration) }
            file.toFile().writeText(seed.toString())
        }
    }
}
