package com.brilatix.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.brilatix.R
import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.home.view.HomeFragment
import com.brilatix.modules.main.view.MainActivity
import com.brilatix.modules.main.view.MainFragment
import com.brilatix.modules.password.view.PasswordFragment
import com.brilatix.stub.backend.BackendStub
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonParser
import java.io.File
import java.nio.file.Files
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The app as a user has it: its own Application and launcher activity, installed by the store, on
 * wifi, against the backend stand-in; [signIn] signs the seeded user (its terms accepted in an
 * earlier session) in through the email and password screens, as StartTest does.
 */
class SignedInApp {
    val backend: BackendStub = BackendStub.start(seedWithTermsAccepted())
    val app = RuntimeEnvironment.getApplication() as HqoApplication
    private val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val network = connectivity.activeNetwork!!
    private val networkInfo: NetworkInfo = connectivity.activeNetworkInfo!!

    init {
        pointAtBackend()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        setOnline(true)
    }

    fun stop() = backend.stop()

    private fun pointAtBackend() =
        app.appComponent.getSharedPreferences().edit().putString("whitelabelBaseUrl", backend.baseUrl()).commit()

    /** Wifi on (the screens ask for it), or the network lost as the system reports it to its listeners. */
    fun setOnline(online: Boolean) {
        shadowOf(connectivity).setActiveNetworkInfo(if (online) networkInfo else null)
        if (online) {
            val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
            shadowOf(connectivity).setNetworkCapabilities(network, wifi)
        }
        shadowOf(connectivity).networkCallbacks.toList().forEach { if (online) it.onAvailable(network) else it.onLost(network) }
    }

    /** From the launcher to the main screen with its home feed. */
    fun signIn(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val email = main.waitFor(EmailFragment::class.java)
        assertTrue("shown: $email", email is EmailFragment)
        // the splash's sign-out clears the stored settings, the server's among them: point it at the stand-in again
        pointAtBackend()
        email!!.requireView().findViewById<EditText>(R.id.input_field).setText("demo@example.com")
        email.requireView().findViewById<View>(R.id.next).performClick()
        val password = main.waitFor(PasswordFragment::class.java)
        assertTrue("shown: $password", password is PasswordFragment)
        password!!.requireView().findViewById<EditText>(R.id.input_field).setText("Demo-pass-1")
        password.requireView().findViewById<View>(R.id.next).performClick()
        assertTrue("shown: ${main.waitFor(MainFragment::class.java)}", main.shown() is MainFragment)
        return main
    }

    /** The home screen of the main screen shown, once no other main screen has replaced it for a while. */
    fun MainActivity.home(): HomeFragment {
        var shown = shown()
        for (i in 1..5) { settle(); if (shown() === shown) break; shown = shown() }
        return (shown as MainFragment).childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    /** Taps an item of the drawer and returns the screen it starts. */
    fun MainActivity.drawer(item: Int): Intent {
        val view = home().requireParentFragment().requireView()
        (view.findViewById<NavigationView>(R.id.navigation_view) ?: view.findViewById(R.id.drawer_view)).menu.performIdentifierAction(item, 0)
        return started()!!
    }

    /** The screen this activity started last (not the permission requests), once the app has run on a little. */
    fun Activity.started(): Intent? {
        settle()
        var last: Intent? = null
        while (true) last = (shadowOf(this).nextStartedActivity ?: break).takeIf { it.component != null } ?: last
        return last
    }

    /** Opens the screen an intent names, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get().also { settle() }

    fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }

    /** Runs the app until the condition holds (at most fifteen seconds). */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(what, condition())
    }

    private fun MainActivity.shown(): Fragment? = supportFragmentManager.fragments.lastOrNull { it.isVisible }

    private fun MainActivity.waitFor(screen: Class<out Fragment>): Fragment? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shown()?.let { if (screen.isInstance(it)) return it }
            Thread.sleep(100)
        }
        return shown()
    }

    private fun seedWithTermsAccepted() = Files.createTempFile("seed", ".json").also { file ->
        val seed = JsonParser.parseString(File(BackendStub.DEFAULT_SEED).readText()).asJsonObject
        seed.getAsJsonArray("users").forEach { it.asJsonObject.addProperty("terms_accepted", true) }
        file.toFile().writeText(seed.toString())
    }
}
