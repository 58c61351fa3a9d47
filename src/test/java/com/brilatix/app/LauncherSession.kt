package com.brilatix.app

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brilatix.R
import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.home.view.HomeFragment
import com.brilatix.modules.main.view.MainActivity
import com.brilatix.modules.main.view.MainFragment
import com.brilatix.modules.password.view.PasswordFragment
import com.brilatix.stub.backend.BackendStub
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The app from its launcher, as StartTest starts it: installed by the store, on wifi, the base URL
 * setting pointing at the backend stand-in, the seeded user signed in through the sign-in screens.
 */
class LauncherSession(val backend: BackendStub) {

    fun launch(intent: Intent? = null): MainActivity {
        val app = RuntimeEnvironment.getApplication() as HqoApplication
        app.appComponent.getSharedPreferences().edit().putString("whitelabelBaseUrl", backend.baseUrl()).commit()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
            else Robolectric.buildActivity(MainActivity::class.java, intent)
        return controller.setup().get().also { settle() }
    }

    /** Signs in as the seeded user from the launcher, until the home feed shows; [settings] as the flags set them. */
    fun signIn(settings: (SharedPreferences.Editor) -> Unit = {}): MainActivity {
        val activity = launch()
        val email = activity.waitFor(EmailFragment::class.java)
        assertTrue("shown: $email", email is EmailFragment)
        // signing out at the start clears the settings: point the app at the stand-in again
        (activity.application as HqoApplication).appComponent.getSharedPreferences().edit()
            .putString("whitelabelBaseUrl", backend.baseUrl()).also(settings).commit()
        email!!.requireView().findViewById<EditText>(R.id.input_field).setText("demo@example.com")
        email.requireView().findViewById<View>(R.id.next).performClick()
        val password = activity.waitFor(PasswordFragment::class.java)
        password!!.requireView().findViewById<EditText>(R.id.input_field).setText("Demo-pass-1")
        password.requireView().findViewById<View>(R.id.next).performClick()
        assertTrue("shown: ${activity.waitFor(MainFragment::class.java)}", activity.shown() is MainFragment)
        repeat(15) { if (home(activity)?.view?.findViewById<View>(R.id.articles_sections_list) == null) settle() }
        settle()
        return activity
    }

    fun MainActivity.shown(): Fragment? = supportFragmentManager.fragments.lastOrNull { it.isVisible }

    fun main(activity: MainActivity): MainFragment = activity.shown() as MainFragment

    fun home(activity: MainActivity): HomeFragment? = (activity.shown() as? MainFragment)?.childFragmentManager?.fragments
        ?.filterIsInstance<HomeFragment>()?.singleOrNull()

    /** The screen the app started last (not the permission requests the main screen makes meanwhile). */
    fun opened(activity: android.app.Activity): Intent? {
        settle()
        var last: Intent? = null
        while (true) last = (shadowOf(activity).nextStartedActivity ?: break).takeIf { it.component != null } ?: last
        return last
    }

    fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }

    /** Runs the app until [done] holds (at most ten seconds); answers whether it did. */
    fun until(done: () -> Boolean): Boolean {
        repeat(100) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        return done()
    }

    private fun MainActivity.waitFor(screen: Class<out Fragment>): Fragment? {
        until { shown()?.let { screen.isInstance(it) } == true }
        return shown()
    }

    companion object {
        /** The shipped seed, its user's terms accepted in an earlier session, changed by [change]. */
        fun seed(change: (JsonObject) -> Unit = {}): Path {
            val seed = JsonParser.parseString(File(BackendStub.DEFAULT_SEED).readText()).asJsonObject
            seed.getAsJsonArray("users").forEach { it.asJsonObject.addProperty("terms_accepted", true) }
            change(seed)
            return Files.createTempFile("seed", ".json").also { it.toFile().writeText(seed.toString()); it.toFile().deleteOnExit() }
        }

        /** The texts of the text views shown under [view], in order. */
        fun texts(view: View?): List<String> = when {
            view == null || !view.isShown -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
