package com.brilatix.app

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.brilatix.R
import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.main.view.MainActivity
import com.brilatix.modules.password.view.PasswordFragment
import com.brilatix.stub.backend.BackendStub
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The start: the app's own Application and launcher activity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val backend = BackendStub.start()

    @After
    fun stop() = backend.stop()

    private fun launch(installedByStore: Boolean): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is HqoApplication)
        (app as HqoApplication).appComponent.getSharedPreferences().edit().putString("whitelabelBaseUrl", backend.baseUrl()).commit()
        // a device has an ANDROID_ID (the universal headers send it) and wifi (the screens ask for a network)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        if (installedByStore) {
            shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    private fun idle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(20)
    }

    private fun MainActivity.shown(): Fragment? = supportFragmentManager.fragments.lastOrNull { it.isVisible }

    @Test
    fun installNotMadeByTheStoreEndsAtTheInstallerCheck() {
        assertTrue(launch(installedByStore = false).isFinishing)
    }

    @Test
    fun fromTheStoreTheSplashOpensSignInAndTheSeededEmailAsksForItsPassword() {
        val activity = launch(installedByStore = true)
        val email = activity.waitFor(EmailFragment::class.java)
        assertTrue("shown: $email", email is EmailFragment)
        // with no token the splash signs out, which clears the stored settings; the runtime config that
        // names the white-label server comes from a CDN this host can't reach: point it at the stand-in again
        (activity.application as HqoApplication).appComponent.getSharedPreferences().edit().putString("whitelabelBaseUrl", backend.baseUrl()).commit()
        email!!.requireView().findViewById<EditText>(R.id.input_field).setText("demo@example.com")
        email.requireView().findViewById<View>(R.id.next).performClick()
        val password = activity.waitFor(PasswordFragment::class.java)
        assertTrue("shown: $password", password is PasswordFragment)
    }

    /** Runs the app until one of the screens shows (at most ten seconds), and returns the screen shown. */
    private fun MainActivity.waitFor(vararg screens: Class<out Fragment>): Fragment? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shown()?.let { shown -> if (screens.any { it.isInstance(shown) }) return shown }
            Thread.sleep(100)
        }
        return shown()
    }
}
