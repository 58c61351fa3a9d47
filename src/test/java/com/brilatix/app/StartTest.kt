package com.brilatix.app

import android.content.Intent
import com.brilatix.ixletra.IxleTraActivity
import com.brilatix.liftoff.LiftoffActivity
import com.brilatix.mobileaccess.modules.MobileAccessActivity
import com.brilatix.modules.amenities.view.AmenitiesActivity
import com.brilatix.modules.companies.view.CompaniesActivity
import com.brilatix.modules.officecapacitynative.view.GarvaRelActivity
import com.brilatix.modules.shuttle.routes.view.ShuttleActivity
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import com.brilatix.modules.weltelin.view.WelteLinActivity
import com.brilatix.zensarix.modules.ZensarixActivity
import com.brilatix.modules.payment.view.PaymentsActivity
import com.brilatix.modules.profile.view.ProfileActivity
import com.brilatix.modules.settings.view.SettingsActivity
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
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.brilatix.modules.signup.account.view.CreateAccountFragment
import com.brilatix.modules.signup.congrats.view.CongratsFragment
import com.brilatix.modules.signup.entercode.view.EnterCodeFragment
import com.brilatix.modules.signup.password.v1.view.CreatePasswordFragment
import com.brilatix.modules.signup.verify.view.VerifyAccountFragment
import com.brilatix.modules.sso.view.SsoSignInFragment
import com.brilatix.modules.webview.sso.SsoWebViewActivity
import com.brilatix.modules.updateblocker.view.UpdateBlockerFragment
import com.brilatix.modules.farms.list.FarmListActivity
import com.brilatix.modules.farms.view.FarmsDialogFragment
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertNotNull
import org.robolectric.shadows.ShadowDialog
import timber.log.Timber
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brilatix.R
import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.main.view.MainActivity
import com.brilatix.modules.main.view.MainFragment
import com.brilatix.modules.password.view.PasswordFragment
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

/** The start: the app's own Application and launcher activity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class StartTest {
    private val t = SignedInApp()
    private val backend = t.backend

    @After
    fun stop() {
        t.close()
        Timber.uprootAll()
    }

    private fun launch(installedByStore: Boolean, apiUrl: String = backend.baseUrl()): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is HqoApplication)
        // the API and the runtime config that names it (which the splash loads) at the stand-in
        (app as HqoApplication).appComponent.getSharedPreferences().edit().putString("whitelabelBaseUrl", apiUrl)
            .putString("whitelabelRuntimeConfigUrl", backend.baseUrl()).commit()
        // the device's ANDROID_ID (the universal headers send it) and wifi (the screens ask for a network): as SignedInApp has them
        if (installedByStore) {
            shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    /** The user leaves the app and comes back to it (its screens resume and read the flags again). */
    private fun MainActivity.comeBack(): MainActivity = also { t.screen.pause().resume(); t.settle() }

    private fun idle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(20)
    }

    @Test
    fun installNotMadeByTheStoreEndsAtTheInstallerCheck() {
        assertTrue(launch(installedByStore = false).isFinishing)
    }

    @Test
    fun fromTheStoreTheSeededUserSignsInToTheMainScreenWithItsHomeFeed() = with(t) {
        val activity = signIn()
        assertTrue("home feed: ${activity.homeFeed()}", activity.homeFeed() > 0)
    }

    @Test
    fun eachFeatureOpensFromTheMainScreen() = with(t) {
        val activity = signIn()
        // the home screen's buttons for each feature
        val entries = listOf(
            "Safety" to ZensarixActivity::class.java,
            "Mobile Access" to MobileAccessActivity::class.java,
            "Order ahead" to IxleTraActivity::class.java,
            "Lift" to LiftoffActivity::class.java,
            "Community" to WelteLinActivity::class.java,
            "Office capacity" to GarvaRelActivity::class.java,
            "Shuttle" to ShuttleActivity::class.java,
            "Companies" to CompaniesActivity::class.java,
            "Amenities" to AmenitiesActivity::class.java,
            "Visitors" to CombinedWebViewActivity::class.java
        )
        for ((title, screen) in entries) assertEquals(title, screen.name, activity.tapHomeButton(title)?.component?.className)
        // settings from the drawer; payments from the profile the drawer opens
        assertEquals(SettingsActivity::class.java.name, activity.drawer(R.id.drawer_nav_settings).component?.className)
        val profile = open<ProfileActivity>(activity.drawer(R.id.drawer_nav_profile))
        // the payment row of the profile (v1 layout)
        profile.findViewById<View>(R.id.second_menu_item).performClick()
        assertEquals(PaymentsActivity::class.java.name, shadowOf(profile).nextStartedActivity?.component?.className)
    }

    @Test
    fun theSplashLoadsTheRuntimeConfigFromTheStandIn() {
        // the API named by another address of the stand-in than the one the runtime config setting names
        val activity = launch(installedByStore = true, apiUrl = backend.baseUrl().replace("127.0.0.1", "localhost"))
        // signed in without the setting pointed at the stand-in again: the splash loads it from the runtime config
        activity.reach(EmailFragment::class.java).run { type(R.id.input_field, "demo@example.com"); tap(R.id.next) }
        activity.reach(PasswordFragment::class.java).run { type(R.id.input_field, "Demo-pass-1"); tap(R.id.next) }
        activity.reach(MainFragment::class.java)
        with(t) { assertTrue("home feed: ${activity.homeFeed()}", until { activity.homeFeed() > 0 }) }
        // the stand-in's config names the address it was asked at as the API's
        assertEquals(backend.baseUrl(), activity.preferences().getString("whitelabelBaseUrl", null))
    }

    @Test
    fun aNewColleagueSignsUpWithTheMailedCode() {
        val activity = launch(installedByStore = true)
        val mail = "nia.new@example.com"
        activity.reach(EmailFragment::class.java).run { type(R.id.input_field, mail); tap(R.id.next) }
        // the domain's one building is taken without a choice
        activity.reach(CreateAccountFragment::class.java).run { type(R.id.first_name_input, "Nia"); type(R.id.last_name_input, "New"); assertReadable(requireView()); tap(R.id.next) }
        activity.reach(CreatePasswordFragment::class.java).run {
            type(R.id.password_input, "Fresh-pass-9")
            requireView().findViewById<CheckBox>(R.id.terms_conditions_privacy_policy_checkbox).isChecked = true
            tap(R.id.next)
        }
        activity.reach(VerifyAccountFragment::class.java).run { assertReadable(requireView()); tap(R.id.next) }
        activity.reach(EnterCodeFragment::class.java).run { assertReadable(requireView()); enterCode(backend.verificationCode(mail)); tap(R.id.next) }
        // the congratulations screen starts the app anew, signed in
        activity.reach(CongratsFragment::class.java).run { assertReadable(requireView()); tap(R.id.go) }
        activity.restarted().reach(MainFragment::class.java)
    }

    @Test
    fun aForgottenPasswordIsResetWithTheMailedCodeAndTheNewOneSignsIn() {
        val activity = launch(installedByStore = true)
        activity.reach(EmailFragment::class.java).run { type(R.id.input_field, "demo@example.com"); tap(R.id.next) }
        activity.reach(PasswordFragment::class.java).run { assertReadable(requireView()); tap(R.id.forgot_password_btn) }
        activity.reach(ForgotPasswordVerifyAccountFragment::class.java).run { assertReadable(requireView()); tap(R.id.next) }
        activity.reach(ForgotPasswordEnterCodeFragment::class.java).run { assertReadable(requireView()); enterCode(backend.resetCode("demo@example.com")); tap(R.id.next) }
        activity.reach(ResetPasswordFragment::class.java).run {
            type(R.id.password_input, "Another-pass-2")
            requireView().findViewById<CompoundButton>(R.id.terms_conditions_privacy_policy_checkbox).isChecked = true
            tap(R.id.next)
        }
        // the congratulations screen goes back to the email screen
        activity.reach(CongratsFragment::class.java).tap(R.id.go)
        t.settle()
        activity.reach(EmailFragment::class.java).run { type(R.id.input_field, "demo@example.com"); tap(R.id.next) }
        activity.reach(PasswordFragment::class.java).run { type(R.id.input_field, "Another-pass-2"); tap(R.id.next) }
        activity.reach(MainFragment::class.java)
    }

    @Test
    fun withTheSsoFlagOnAnSsoDomainShowsItsProvider() {
        t.flagsOn("sso_feature")
        val activity = launch(installedByStore = true)
        activity.reach(EmailFragment::class.java).run { type(R.id.input_field, "ada@sso.example"); tap(R.id.next) }
        activity.reach(SsoSignInFragment::class.java)
        // the domain's one provider (sign-in by it required): its button opens the provider's sign-in page
        fun buttons() = with(t) { activity.shown() }!!.requireView().findViewById<ViewGroup>(R.id.content)
        repeat(10) { if (buttons().childCount == 0) t.settle() }
        assertEquals(1, buttons().childCount)
        assertReadable(activity.window.decorView)
        buttons().getChildAt(0).performClick()
        val page = with(t) { activity.started() }
        assertEquals(SsoWebViewActivity::class.java.name, page?.component?.className)
        assertEquals("https://id.sso.example", page!!.getStringExtra("SsoWebViewFragment.ARGUMENT_URL_TO_LOAD"))
    }

    @Test
    fun withTheMaintenanceFlagSwitchedOnTheMaintenanceScreenShows() {
        val activity = t.signIn()
        t.flagsOn("MAINTENANCE_MODE")
        val maintenance = activity.comeBack().restarted().reach(MaintenanceFragment::class.java)
        assertTrue(maintenance.isResumed)
        // the building's name is the app bar's title, which has room to be drawn: the bar reaches below its toolbar
        val bar = maintenance.requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsing)
        assertEquals("North Tower", bar.title)
        val toolbar = maintenance.requireView().findViewById<View>(R.id.toolbar)
        assertTrue("bar ${bar.height}, toolbar to ${toolbar.bottom}", bar.height > toolbar.bottom)
    }

    @Test
    fun withTheMaintenanceFlagSwitchedOnTheMaintenanceScreenShowsAgainOnceItsViewIsRebuilt() {
        val activity = t.signIn()
        t.flagsOn("MAINTENANCE_MODE")
        val maintenance = activity.comeBack().restarted().reach(MaintenanceFragment::class.java)
        // the screen keeps its list's adapter while its view goes and is built again (as on a return to it)
        val fragments = maintenance.parentFragmentManager
        fragments.beginTransaction().detach(maintenance).commitNow()
        fragments.beginTransaction().attach(maintenance).commitNow()
        assertTrue(maintenance.isResumed)
    }

    @Test
    fun withTheUpdateBlockerFlagSwitchedOnTheUpdateBlockerShows() {
        val activity = t.signIn()
        t.flagsOn("UPDATE-BLOCKER")
        val blocker = activity.comeBack().restarted().reach(UpdateBlockerFragment::class.java)
        assertTrue(blocker.isResumed)
        assertReadable(blocker.requireView())
        // the brand has no logo: the app's own icon shows in its place
        t.settle()
        assertNotNull(blocker.requireView().findViewById<ImageView>(R.id.logo).drawable)
    }

    @Test
    fun theEnvironmentPickerSwitchesAndCloses() {
        val logged = mutableListOf<String>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged.add(message) }
        })
        val activity = launch(installedByStore = true)
        activity.reach(EmailFragment::class.java).type(R.id.input_field, "!ENVIRONMENT")
        t.settle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("EnvironmentBottomSheet") as EnvironmentBottomSheet
        assertReadable(sheet.requireView())
        // the stand-in's farm, by its url: the stand-in's address
        sheet.requireView().findViewById<EditText>(R.id.environment_id_input_field).setText(backend.baseUrl())
        sheet.requireView().findViewById<View>(R.id.environment_confirmation_button).performClick()
        t.settle()
        assertTrue(activity.preferences().getString("selected_environment", null)!!.contains("\"branch\":\"main\""))
        assertFalse(sheet.isAdded)
        assertFalse(logged.toString(), logged.any { it.startsWith("Handling uncaught exception") })
    }

    @Test
    fun theStandInsFarmChosenInTheFarmPickerKeepsTheAppOnTheStandIn() {
        val activity = launch(installedByStore = true)
        val email = activity.reach(EmailFragment::class.java)
        fun picker(): FarmsDialogFragment {
            email.type(R.id.input_field, "!FARM")
            t.settle()
            return activity.supportFragmentManager.findFragmentByTag("FarmsDialogFragment") as FarmsDialogFragment
        }
        val picker = picker()
        // the chooser opens the farm list, where the user picks the stand-in's farm
        picker.tap(R.id.farms_selector)
        val request = shadowOf(activity).nextStartedActivityForResult
        val list = t.open<FarmListActivity>(request.intent)
        t.tap(list.findViewById(android.R.id.content), "Local stand-in")
        shadowOf(activity).receiveResult(request.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        assertEquals(backend.baseUrl(), picker.requireView().findViewById<EditText>(R.id.farm_url_input).text.toString())
        picker.tap(R.id.select)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        t.settle()
        assertFalse(picker.isAdded)
        // asked again, now at the chosen farm: the farm list lists it
        email.type(R.id.input_field, "")
        val again = picker()
        // the saved farm is the one shown as chosen
        assertEquals("Local stand-in", again.requireView().findViewById<TextView>(R.id.farms_selector).text.toString())
        assertEquals(backend.baseUrl(), again.requireView().findViewById<EditText>(R.id.farm_url_input).text.toString())
        again.tap(R.id.farms_selector)
        val listAgain = t.open<FarmListActivity>(shadowOf(activity).nextStartedActivityForResult.intent)
        t.shown(listAgain.findViewById(android.R.id.content), backend.baseUrl())
        listAgain.finish()
        again.tap(R.id.close)
        // and sign-in reaches the stand-in
        email.run { type(R.id.input_field, "demo@example.com"); tap(R.id.next) }
        activity.reach(PasswordFragment::class.java).run { type(R.id.input_field, "Demo-pass-1"); tap(R.id.next) }
        activity.reach(MainFragment::class.java)
    }

    @Test
    fun backFromThePasswordScreenReturnsToTheEmailScreen() {
        val activity = launch(installedByStore = true)
        activity.reach(EmailFragment::class.java).run { type(R.id.input_field, "demo@example.com"); tap(R.id.next) }
        val password = activity.reach(PasswordFragment::class.java)
        // no error before an attempt
        assertFalse(password.requireView().findViewById<View>(R.id.error).isShown)
        activity.onBackPressedDispatcher.onBackPressed()
        val email = activity.reach(EmailFragment::class.java)
        // the email screen alone, as the user left it
        assertEquals(listOf(email), activity.supportFragmentManager.fragments.filter { it.isVisible })
        assertEquals("demo@example.com", email.requireView().findViewById<EditText>(R.id.input_field).text.toString())
    }

    /** Runs the app until the screen shows, and returns it. */
    private fun <T : Fragment> MainActivity.reach(screen: Class<T>): T =
        with(t) { waitFor(screen) }.let { shown -> assertTrue("shown: $shown", screen.isInstance(shown)); screen.cast(shown) }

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
            t.settle()
            while (true) intent = (shadowOf(this).nextStartedActivity ?: break).takeIf { it.component?.className == MainActivity::class.java.name } ?: intent
        }
        assertTrue("no main screen started", intent != null)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }
    }
}
