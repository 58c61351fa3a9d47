package com.brilatix.app

import android.content.Context
import android.net.ConnectivityManager
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.ixletra.IxleTraActivity
import com.brilatix.liftoff.LiftoffActivity
import com.brilatix.mobileaccess.modules.MobileAccessActivity
import com.brilatix.modules.home.ModuleRoutes
import com.brilatix.modules.home.presenter.HomePresenter
import com.brilatix.modules.shuttle.routes.view.ShuttleActivity
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import com.brilatix.modules.weltelin.view.WelteLinActivity
import com.brilatix.zensarix.modules.ZensarixActivity
import com.brilatix.modules.payment.view.PaymentsActivity
import com.brilatix.modules.profile.view.ProfileActivity
import com.brilatix.modules.settings.view.SettingsActivity
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import android.net.NetworkCapabilities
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
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import com.brilatix.modules.password.view.PasswordFragment
import com.brilatix.stub.backend.BackendStub
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The start: the app's own Application and launcher activity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class StartTest {
    private val backend = BackendStub.start(seedWithTermsAccepted())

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
    fun fromTheStoreTheSeededUserSignsInToTheMainScreenWithItsHomeFeed() {
        val activity = signIn()
        assertTrue("home feed: ${activity.homeFeed()}", activity.homeFeed() > 0)
    }

    @Test
    fun eachFeatureOpensFromTheMainScreen() {
        val activity = signIn()
        // the home screen's buttons for each feature
        val entries = listOf(
            trait(ModuleRoutes.ZENSARIX.routeName) to ZensarixActivity::class.java,
            trait(ModuleRoutes.MOBILE_ACCESS.routeName) to MobileAccessActivity::class.java,
            trait(ModuleRoutes.ORDER_AHEAD.routeName) to IxleTraActivity::class.java,
            trait(ModuleRoutes.LIFTOFF.routeName) to LiftoffActivity::class.java,
            trait(ModuleRoutes.COMMUNITY_FORUM.routeName) to WelteLinActivity::class.java,
            trait(ModuleRoutes.SHUTTLE.routeName) to ShuttleActivity::class.java,
            trait(null, "WEBVIEW", "${backend.baseUrl()}pages/visitors") to CombinedWebViewActivity::class.java
        )
        for ((entry, screen) in entries) {
            // a tap on a main screen that another one replaced meanwhile opens nothing: tap the one shown then
            var opened: Intent? = null
            for (i in 1..3) if (opened == null) {
                (activity.home().presenter as HomePresenter).handleModuleClick(entry, null, false)
                settle()
                // the community forum first asks the user to accept its guidelines
                (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
                opened = activity.opened()
            }
            assertEquals(entry.route ?: entry.type, screen.name, opened?.component?.className)
        }
        // settings from the drawer; payments from the profile the drawer opens
        val drawer = activity.home().requireParentFragment().requireView().run { findViewById<NavigationView>(R.id.navigation_view) ?: findViewById(R.id.drawer_view) }.menu
        drawer.performIdentifierAction(R.id.drawer_nav_settings, 0)
        assertEquals(SettingsActivity::class.java.name, activity.opened()?.component?.className)
        drawer.performIdentifierAction(R.id.drawer_nav_profile, 0)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, activity.opened()).setup().get()
        settle()
        // the payment row of the profile (v1 layout)
        profile.findViewById<View>(R.id.second_menu_item).performClick()
        assertEquals(PaymentsActivity::class.java.name, shadowOf(profile).nextStartedActivity?.component?.className)
    }

    /** Starts from the launcher as the store installed it and signs in as the seeded user, until the home feed shows. */
    private fun signIn(): MainActivity {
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
        password!!.requireView().findViewById<EditText>(R.id.input_field).setText("Demo-pass-1")
        password.requireView().findViewById<View>(R.id.next).performClick()

        assertTrue("shown: ${activity.waitFor(MainFragment::class.java)}", activity.shown() is MainFragment)
        // the splash may open the main screen again once the user's details are in: use the one shown last
        repeat(15) { if (activity.homeFeed() == 0) settle() }
        return activity
    }

    private fun trait(route: String?, type: String = "NATIVE", url: String? = null) =
        TraitEntity("btn-${route ?: type}", type, route, url, null, route ?: type, null, null, null, route, null, null, null, null, null, null, null, null)

    /** The screen the last tap started (not the permission requests the main screen makes meanwhile), once the app has run on a little. */
    private fun MainActivity.opened(): Intent? {
        settle()
        var last: Intent? = null
        while (true) last = (shadowOf(this).nextStartedActivity ?: break).takeIf { it.component != null } ?: last
        return last
    }

    /** The home screen of the main screen shown, once no other main screen has replaced it for a while. */
    private fun MainActivity.home(): HomeFragment {
        var main = shown()
        for (i in 1..5) { settle(); if (shown() === main) break; main = shown() }
        return (main as MainFragment).childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    /** The number of categories in the home feed of the main screen shown. */
    private fun MainActivity.homeFeed(): Int = (shown() as? MainFragment)?.childFragmentManager?.fragments
        ?.filterIsInstance<HomeFragment>()?.singleOrNull()?.view?.findViewById<RecyclerView>(R.id.articles_sections_list)?.adapter?.itemCount ?: 0

    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }

    /** The shipped seed, its user as after an earlier session in which the terms were accepted. */
    private fun seedWithTermsAccepted(): Path {
        val seed = JsonParser.parseString(File(BackendStub.DEFAULT_SEED).readText()).asJsonObject
        seed.getAsJsonArray("users").forEach { it.asJsonObject.addProperty("terms_accepted", true) }
        return Files.createTempFile("seed", ".json").also { it.toFile().writeText(seed.toString()) }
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
