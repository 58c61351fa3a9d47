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
import org.junit.Assert.assertFalse
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import com.brilatix.modules.environment.view.EnvironmentBottomSheet
import com.brilatix.modules.forgotpassword.entercode.view.ForgotPasswordEnterCodeFragment
import com.brilatix.modules.forgotpassword.password.view.ResetPasswordFragment
import com.brilatix.modules.forgotpassword.verify.view.ForgotPasswordVerifyAccountFragment
import com.brilatix.modules.maintenance.view.MaintenanceFragment
import com.brilatix.modules.signup.account.view.CreateAccountFragment
import com.brilatix.modules.signup.congrats.view.CongratsFragment
import com.brilatix.modules.signup.entercode.view.EnterCodeFragment
import com.brilatix.modules.signup.password.v1.view.CreatePasswordFragment
import com.brilatix.modules.signup.verify.view.VerifyAccountFragment
import com.brilatix.modules.sso.view.SsoSignInFragment
import com.brilatix.modules.webview.sso.SsoWebViewActivity
import com.brilatix.modules.updateblocker.view.UpdateBlockerFragment
import timber.log.Timber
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
import org.robolectric.android.controller.ActivityController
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
    fun stop() {
        backend.stop()
        System.clearProperty("launchdarkly.flags")
        Timber.uprootAll()
    }

    private fun launch(installedByStore: Boolean, apiUrl: String = backend.baseUrl()): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is HqoApplication)
        // the API and the runtime config that names it (which the splash loads) at the stand-in
        (app as HqoApplication).appComponent.getSharedPreferences().edit().putString("whitelabelBaseUrl", apiUrl)
            .putString("whitelabelRuntimeConfigUrl", backend.baseUrl()).commit()
        // a device has an ANDROID_ID (the universal headers send it) and wifi (the screens ask for a network)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        if (installedByStore) {
            shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        }
        return Robolectric.buildActivity(MainActivity::class.java).also { started = it }.setup().get().also { idle() }
    }

    private lateinit var started: ActivityController<MainActivity>

    /** The user leaves the app and comes back to it (its screens resume and read the flags again). */
    private fun MainActivity.comeBack(): MainActivity = also { started.pause().resume(); settle() }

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

    @Test
    fun theSplashLoadsTheRuntimeConfigFromTheStandIn() {
        // the API named by another address of the stand-in than the one the runtime config setting names
        val activity = signIn(apiUrl = backend.baseUrl().replace("127.0.0.1", "localhost"))
        // the stand-in's config names the address it was asked at as the API's
        assertEquals(backend.baseUrl(), activity.preferences().getString("whitelabelBaseUrl", null))
        assertTrue("home feed: ${activity.homeFeed()}", activity.homeFeed() > 0)
    }

    @Test
    fun aNewColleagueSignsUpWithTheMailedCode() {
        val activity = launch(installedByStore = true)
        val mail = "nia.new@example.com"
        activity.reach(EmailFragment::class.java).run { type(R.id.input_field, mail); tap(R.id.next) }
        // the domain's one building is taken without a choice
        activity.reach(CreateAccountFragment::class.java).run { type(R.id.first_name_input, "Nia"); type(R.id.last_name_input, "New"); tap(R.id.next) }
        activity.reach(CreatePasswordFragment::class.java).run {
            type(R.id.password_input, "Fresh-pass-9")
            requireView().findViewById<CheckBox>(R.id.terms_conditions_privacy_policy_checkbox).isChecked = true
            tap(R.id.next)
        }
        activity.reach(VerifyAccountFragment::class.java).tap(R.id.next)
        activity.reach(EnterCodeFragment::class.java).run { enterCode(backend.verificationCode(mail)); tap(R.id.next) }
        // the congratulations screen starts the app anew, signed in
        activity.reach(CongratsFragment::class.java).tap(R.id.go)
        activity.restarted().reach(MainFragment::class.java)
    }

    @Test
    fun aForgottenPasswordIsResetWithTheMailedCodeAndTheNewOneSignsIn() {
        val activity = launch(installedByStore = true)
        activity.reach(EmailFragment::class.java).run { type(R.id.input_field, "demo@example.com"); tap(R.id.next) }
        activity.reach(PasswordFragment::class.java).tap(R.id.forgot_password_btn)
        activity.reach(ForgotPasswordVerifyAccountFragment::class.java).tap(R.id.next)
        activity.reach(ForgotPasswordEnterCodeFragment::class.java).run { enterCode(backend.resetCode("demo@example.com")); tap(R.id.next) }
        activity.reach(ResetPasswordFragment::class.java).run {
            type(R.id.password_input, "Another-pass-2")
            requireView().findViewById<CompoundButton>(R.id.terms_conditions_privacy_policy_checkbox).isChecked = true
            tap(R.id.next)
        }
        // the congratulations screen goes back to the email screen
        activity.reach(CongratsFragment::class.java).tap(R.id.go)
        settle()
        activity.reach(EmailFragment::class.java).run { type(R.id.input_field, "demo@example.com"); tap(R.id.next) }
        activity.reach(PasswordFragment::class.java).run { type(R.id.input_field, "Another-pass-2"); tap(R.id.next) }
        activity.reach(MainFragment::class.java)
    }

    @Test
    fun withTheSsoFlagOnAnSsoDomainShowsItsProvider() {
        flagsOn("sso_feature")
        val activity = launch(installedByStore = true)
        activity.reach(EmailFragment::class.java).run { type(R.id.input_field, "ada@sso.example"); tap(R.id.next) }
        activity.reach(SsoSignInFragment::class.java)
        // the domain's one provider (sign-in by it required): its button opens the provider's sign-in page
        fun buttons() = activity.shown()!!.requireView().findViewById<ViewGroup>(R.id.content)
        repeat(10) { if (buttons().childCount == 0) settle() }
        assertEquals(1, buttons().childCount)
        buttons().getChildAt(0).performClick()
        val page = activity.opened()
        assertEquals(SsoWebViewActivity::class.java.name, page?.component?.className)
        assertEquals("https://id.sso.example", page!!.getStringExtra("SsoWebViewFragment.ARGUMENT_URL_TO_LOAD"))
    }

    @Test
    fun withTheMaintenanceFlagSwitchedOnTheMaintenanceScreenShows() {
        val activity = signIn()
        flagsOn("MAINTENANCE_MODE")
        assertTrue(activity.comeBack().restarted().reach(MaintenanceFragment::class.java).isResumed)
    }

    @Test
    fun withTheUpdateBlockerFlagSwitchedOnTheUpdateBlockerShows() {
        val activity = signIn()
        flagsOn("UPDATE-BLOCKER")
        assertTrue(activity.comeBack().restarted().reach(UpdateBlockerFragment::class.java).isResumed)
    }

    @Test
    fun theEnvironmentPickerSwitchesAndCloses() {
        val logged = mutableListOf<String>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged.add(message) }
        })
        val activity = launch(installedByStore = true)
        activity.reach(EmailFragment::class.java).type(R.id.input_field, "!ENVIRONMENT")
        settle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("EnvironmentBottomSheet") as EnvironmentBottomSheet
        sheet.requireView().findViewById<EditText>(R.id.environment_id_input_field).setText("local")
        sheet.requireView().findViewById<View>(R.id.environment_confirmation_button).performClick()
        settle()
        assertTrue(activity.preferences().getString("selected_environment", null)!!.contains("\"branch\":\"main\""))
        assertFalse(sheet.isAdded)
        assertFalse(logged.toString(), logged.any { it.startsWith("Handling uncaught exception") })
    }

    /** Starts from the launcher as the store installed it and signs in as the seeded user, until the home feed shows. */
    private fun signIn(apiUrl: String = backend.baseUrl()): MainActivity {
        val activity = launch(installedByStore = true, apiUrl = apiUrl)
        activity.reach(EmailFragment::class.java).run { type(R.id.input_field, "demo@example.com"); tap(R.id.next) }
        activity.reach(PasswordFragment::class.java).run { type(R.id.input_field, "Demo-pass-1"); tap(R.id.next) }
        activity.reach(MainFragment::class.java)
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

    /** Runs the app until the screen shows, and returns it. */
    private fun <T : Fragment> MainActivity.reach(screen: Class<T>): T =
        waitFor(screen).let { shown -> assertTrue("shown: $shown", screen.isInstance(shown)); screen.cast(shown) }

    private fun Fragment.type(field: Int, text: String) = requireView().findViewById<EditText>(field).setText(text)

    private fun Fragment.tap(button: Int) = assertTrue(requireView().findViewById<View>(button).performClick())

    /** Types the code into the code view's fields, one digit a field. */
    private fun Fragment.enterCode(code: String) = requireView().findViewById<ViewGroup>(R.id.code_view).let { fields ->
        code.forEachIndexed { i, digit -> (fields.getChildAt(i) as EditText).setText(digit.toString()) }
    }

    private fun MainActivity.preferences() = (application as HqoApplication).appComponent.getSharedPreferences()

    /** The main screen the app started anew (as a flag switched on does), once it has run. */
    private fun MainActivity.restarted(): MainActivity {
        var intent: Intent? = null
        for (i in 1..10) if (intent == null) {
            settle()
            while (true) intent = (shadowOf(this).nextStartedActivity ?: break).takeIf { it.component?.className == MainActivity::class.java.name } ?: intent
        }
        assertTrue("no main screen started", intent != null)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }
    }

    /** Switches the flags on in this test's flag file, which the LaunchDarkly stand-in reads as the flag service. */
    private fun flagsOn(vararg keys: String) {
        val file = Files.createTempFile("flags", ".json").toFile()
        file.writeText(keys.joinToString(", ", "{", "}") { "\"$it\": true" })
        System.setProperty("launchdarkly.flags", file.path)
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
