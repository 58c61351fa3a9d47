package com.brilatix.modules.profile

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.R
import com.brilatix.app.SignedInApp
import com.brilatix.app.assertReadable
import com.brilatix.core.data.repository.Status
import com.brilatix.modules.languagepicker.v1.view.LanguagesV1Activity
import com.brilatix.modules.languagepicker.v2.view.LanguagesV2Activity
import com.brilatix.modules.payment.view.PaymentsActivity
import com.brilatix.modules.preferences.view.PreferencesActivity
import com.brilatix.modules.privacysecurity.view.PrivacySecurityActivity
import com.brilatix.modules.webview.payment.view.PaymentWebViewActivity
import com.brilatix.modules.webview.payment.webinterface.PaymentWebAppInterface
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The signed-in user's own screens from the drawer: profile v1 with its payment cards, settings with
 * the licences and the language list, and profile v2 with the screens its rows open.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    private val t = SignedInApp()

    @After fun tearDown() = t.close()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.rows(id: Int) = findViewById<RecyclerView>(id).childCount

    @Test fun profileShowsTheUserAndItsPaymentCardsOneAddedOneRemoved() = with(t) {
        val main = signIn()
        val profileScreen = open<Activity>(main.drawer(R.id.drawer_nav_profile))
        val profile = profileScreen.window.decorView
        waitUntil("the user") { profile.text(R.id.name_text) == "Dana Demo" }
        assertEquals("demo@example.com", profile.text(R.id.email_text))
        assertReadable(profile)

        profile.findViewById<View>(R.id.second_menu_item).performClick()
        val paymentsIntent = profileScreen.started()!!
        assertEquals(PaymentsActivity::class.java.name, paymentsIntent.component?.className)
        val payments = Robolectric.buildActivity(PaymentsActivity::class.java, paymentsIntent).setup()
        val list = payments.get().window.decorView
        // no card yet: the row that adds one
        waitUntil("the add row") { list.rows(R.id.payment_methods_list) == 1 }

        list.findViewById<RecyclerView>(R.id.payment_methods_list).getChildAt(0).performClick()
        val webView = open<PaymentWebViewActivity>(payments.get().started()!!)
        // the payment page posts the tokenized card to its bridge; the screen closes once it is saved
        (shadowOf(webView.window.decorView.findViewById<WebView>(R.id.web_view_host)).getJavascriptInterface("ReactNativeWebView") as PaymentWebAppInterface)
            .postMessage("""{"paymentMethodData":{"token":"tx-1","paymentMethod":{"token":"pm-tok-1","card_type":"visa",
                |"last_four_digits":"4242","month":12,"year":2030,"full_name":"Dana Demo","country":"GB",
                |"payment_method_type":"credit_card"}}}""".trimMargin())
        waitUntil("the web view closed") { webView.isFinishing }

        payments.pause().resume()
        waitUntil("the card and the add row") { list.rows(R.id.payment_methods_list) == 2 }
        assertReadable(list)
        list.findViewById<RecyclerView>(R.id.payment_methods_list).getChildAt(0).findViewById<View>(R.id.content_layout).performClick()
        waitUntil("the card removed") { list.rows(R.id.payment_methods_list) == 1 }
        assertEquals(emptyList<Any>(), runBlocking { app.appComponent.paymentsRepository.getPaymentCards().first { it.status == Status.SUCCESS }.data!! })
    }

    @Test fun settingsOpenTheLicencesAndTheLanguages() = with(t) {
        val main = signIn()
        val settings = open<Activity>(main.drawer(R.id.drawer_nav_settings))
        val screen = settings.window.decorView
        assertReadable(screen)

        screen.findViewById<View>(R.id.settings_select_language).performClick()
        val languages = open<LanguagesV1Activity>(settings.started()!!).window.decorView
        waitUntil("the languages offered") { languages.findViewById<RecyclerView>(R.id.languages_list).adapter?.itemCount == 11 && languages.rows(R.id.languages_list) > 0 }
        assertReadable(languages)

        screen.findViewById<View>(R.id.settings_open_source).performClick()
        val licences = { screen.findViewById<RecyclerView>(R.id.open_source_licenses_list) }
        waitUntil("the licences listed") { (licences()?.childCount ?: 0) > 1 }
        // the first licence under the bar, not behind it
        val bar = android.graphics.Rect().also { screen.findViewById<View>(R.id.collapsing).getGlobalVisibleRect(it) }
        assertTrue(android.graphics.Rect().also { licences().getChildAt(0).getGlobalVisibleRect(it) }.top >= bar.bottom)
        assertReadable(screen)
    }

    @Test fun settingsChangeThePasswordAndTheResultDialogSaysSo() = with(t) {
        val main = signIn()
        val settings = open<Activity>(main.drawer(R.id.drawer_nav_settings))
        val screen = settings.window.decorView
        screen.findViewById<View>(R.id.settings_update_password).performClick()
        settle()
        screen.findViewById<EditText>(R.id.input_field).setText("Demo-pass-1")
        screen.findViewById<EditText>(R.id.input_field_new).setText("Changed-pass-3")
        screen.findViewById<EditText>(R.id.input_field_repeat).setText("Changed-pass-3")
        screen.findViewById<View>(R.id.next).performClick()
        waitUntil("the result dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val shown = dialog.window!!.decorView
        assertEquals(listOf("Success", "Your password was updated.", "Close"), texts(shown))
        assertReadable(shown)
        tap(shown, "Close")
        // closed, the settings again
        assertTrue(!dialog.isShowing && screen.findViewById<View>(R.id.settings_update_password).isShown)
    }

    @Test fun profileV2ShowsTheUserAndOpensPrivacyLanguagesForumAndPayments() = with(t) {
        // the new design, as its flag switches it on
        flagsOn("user-profile-and-building-list-ui-update")
        val main = signIn()
        // the main screen's profile tab
        main.window.decorView.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottom_nav_profile
        settle()
        val profile = main.window.decorView
        waitUntil("the user") { profile.text(R.id.new_profile_user_name) == "Dana Demo" }
        assertEquals("demo@example.com", profile.text(R.id.new_profile_user_email))

        profile.findViewById<View>(R.id.new_profile_privacy_security_button).performClick()
        val privacy = open<PrivacySecurityActivity>(main.started()!!).window.decorView
        assertTrue(privacy.findViewById<View>(R.id.privacy_security_delete_account_button).isShown)
        assertReadable(privacy)

        profile.findViewById<View>(R.id.new_profile_language_button).performClick()
        val languages = open<LanguagesV2Activity>(main.started()!!).window.decorView
        waitUntil("the languages offered") { languages.findViewById<Spinner>(R.id.language_selection_spinner).adapter?.count == 11 }
        assertReadable(languages)

        profile.findViewById<View>(R.id.new_profile_community_forum_button).performClick()
        val forum = open<PreferencesActivity>(main.started()!!).window.decorView
        waitUntil("the forum preferences") { forum.rows(R.id.list) == 2 }
        assertReadable(forum)

        profile.findViewById<View>(R.id.new_profile_payment_button).performClick()
        assertEquals(PaymentsActivity::class.java.name, main.started()?.component?.className)
    }
}
