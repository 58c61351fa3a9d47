package com.brilatix.modules.profile

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.R
import com.brilatix.app.SignedInApp
import com.brilatix.app.assertReadable
import com.brilatix.core.data.repository.Status
import com.brilatix.modules.languagepicker.v1.view.LanguagesV1Activity
import com.brilatix.modules.languagepicker.v2.view.LanguagesV2Activity
import com.brilatix.modules.main.view.MainActivity
import com.brilatix.modules.payment.adapter.PaymentsAdapter
import com.brilatix.modules.payment.view.PaymentsActivity
import com.brilatix.modules.preferences.view.PreferencesActivity
import com.brilatix.modules.privacysecurity.view.PrivacySecurityActivity
import com.brilatix.modules.webview.payment.view.PaymentWebViewActivity
import com.brilatix.modules.webview.payment.webinterface.PaymentWebAppInterface
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The signed-in user's own screens from the drawer: profile v1 with its payment cards, settings with
 * the licences and the language list, and profile v2 with the screens its rows open (its drawer's
 * user back at the home when the app starts again).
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
        // no photo yet: the avatar's space shows, tinted with the theme's colour
        val avatar = profile.findViewById<View>(R.id.avatar_image)
        assertTrue(avatar.isShown && avatar.background != null && ViewCompat.getBackgroundTintList(avatar) != null)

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
        // the card's row swiped toward its start shows Delete beside the card; a tap on it removes the card
        val row = list.findViewById<RecyclerView>(R.id.payment_methods_list).getChildAt(0)
        swipe(row, 0.9f, 0.2f)
        settle()
        assertTrue(row.isOpen())
        assertReadable(list)
        touch(row, row.findViewById(R.id.delete_text))
        waitUntil("the card removed") { list.rows(R.id.payment_methods_list) == 1 }
        assertEquals(emptyList<Any>(), runBlocking { app.appComponent.paymentsRepository.getPaymentCards().first { it.status == Status.SUCCESS }.data!! })
    }

    @Test fun thePaymentPagesToolbarTitleStandsOutFromItsBackground() = with(t) {
        val profileScreen = open<Activity>(signIn().drawer(R.id.drawer_nav_profile))
        profileScreen.window.decorView.findViewById<View>(R.id.second_menu_item).performClick()
        val payments = open<PaymentsActivity>(profileScreen.started()!!)
        val list = payments.window.decorView.findViewById<RecyclerView>(R.id.payment_methods_list)
        waitUntil("the add row") { list.childCount == 1 }
        list.getChildAt(0).performClick()
        val title = open<PaymentWebViewActivity>(payments.started()!!).window.decorView.findViewById<TextView>(R.id.web_view_toolbar_title)
        assertNotEquals(title.currentTextColor, ((title.parent as View).background as? ColorDrawable)?.color)
    }

    @Test fun aTapMakesACardTheDefaultASwipeOpensOneRowAtATime() = with(t) {
        val main = signIn()
        // two cards the user added earlier
        for ((brand, lastFour) in listOf("Visa" to "4242", "Mastercard" to "5555"))
            call("POST", "api/payment-methods", JsonObject().apply { addProperty("card_brand", brand); addProperty("card_last_four", lastFour) })
        val profileScreen = open<Activity>(main.drawer(R.id.drawer_nav_profile))
        profileScreen.window.decorView.findViewById<View>(R.id.second_menu_item).performClick()
        val list = open<PaymentsActivity>(profileScreen.started()!!).window.decorView.findViewById<RecyclerView>(R.id.payment_methods_list)
        waitUntil("two cards and the add row") { list.childCount == 3 }
        val cards = (list.adapter as PaymentsAdapter).currentList
        fun checked(lastFour: String) = row(list, "•••• $lastFour").findViewById<View>(R.id.delete_icon).isShown

        // a tap on a card makes it the default
        touch(row(list, "•••• 4242"), row(list, "•••• 4242"))
        settle()
        assertTrue(checked("4242") && !checked("5555"))
        assertEquals(cards.first { it.cardLastFour == "4242" }.id, runBlocking { app.appComponent.paymentsRepository.loadPaymentBalance() })

        // a swipe opens the row and is no tap: the default stays
        swipe(row(list, "•••• 5555"), 0.9f, 0.2f)
        settle()
        assertTrue(row(list, "•••• 5555").isOpen())
        assertTrue(checked("4242") && !checked("5555"))

        // opening another row closes the one open
        swipe(row(list, "•••• 4242"), 0.9f, 0.2f)
        settle()
        assertTrue(row(list, "•••• 4242").isOpen())
        assertFalse(row(list, "•••• 5555").isOpen())
        // and a swipe back closes it
        swipe(row(list, "•••• 4242"), 0.2f, 0.9f)
        settle()
        assertFalse(row(list, "•••• 4242").isOpen())
    }

    /** Whether the card of this payment row is slid aside, all of its Delete layer in sight. */
    private fun View.isOpen(): Boolean {
        val layer = findViewById<View>(R.id.content_layout)
        return layer.width > 0 && findViewById<View>(R.id.front_layout).translationX == -layer.width.toFloat()
    }

    /** A finger drawn across [row] at its middle, from [from] to [to] (parts of its width): events dispatched to the row. */
    private fun swipe(row: View, from: Float, to: Float) {
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, at: Long) =
            MotionEvent.obtain(start, start + at, action, x * row.width, row.height / 2f, 0).also { row.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, from, 0)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, i * 16L)
        send(MotionEvent.ACTION_UP, to, 180)
    }

    /** A tap at the middle of [view], events dispatched to [row], the row that holds it. */
    private fun touch(row: View, view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val origin = IntArray(2).also { row.getLocationInWindow(it) }
        val x = at[0] - origin[0] + view.width / 2f
        val y = at[1] - origin[1] + view.height / 2f
        val start = SystemClock.uptimeMillis()
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to 0L, MotionEvent.ACTION_UP to 50L))
            MotionEvent.obtain(start, start + time, action, x, y, 0).also { row.dispatchTouchEvent(it); it.recycle() }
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

    /** The main screen's profile tab (profile v2, its flag on). */
    private fun MainActivity.profileTab(): View {
        window.decorView.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottom_nav_profile
        t.settle()
        return window.decorView
    }

    @Test fun profileV2ShowsTheUserWithoutTheForumRowAndOpensPrivacyLanguagesAndPayments() = with(t) {
        // the new design, as its flag switches it on
        flagsOn("user-profile-and-building-list-ui-update")
        val main = signIn()
        val profile = main.profileTab()
        waitUntil("the user") { profile.text(R.id.new_profile_user_name) == "Dana Demo" }
        assertEquals("demo@example.com", profile.text(R.id.new_profile_user_email))
        // the user has not accepted the forum's guidelines: no forum row
        waitUntil("the forum row hidden") { !profile.findViewById<View>(R.id.new_profile_community_forum_button).isShown }

        profile.findViewById<View>(R.id.new_profile_privacy_security_button).performClick()
        val privacy = open<PrivacySecurityActivity>(main.started()!!).window.decorView
        assertTrue(privacy.findViewById<View>(R.id.privacy_security_delete_account_button).isShown)
        assertReadable(privacy)

        profile.findViewById<View>(R.id.new_profile_language_button).performClick()
        val languages = open<LanguagesV2Activity>(main.started()!!).window.decorView
        waitUntil("the languages offered") { languages.findViewById<Spinner>(R.id.language_selection_spinner).adapter?.count == 11 }
        assertReadable(languages)

        profile.findViewById<View>(R.id.new_profile_payment_button).performClick()
        assertEquals(PaymentsActivity::class.java.name, main.started()?.component?.className)
    }

    @Test fun profileV2ShowsTheForumRowToAUserWhoAcceptedTheForumsGuidelines() = with(SignedInApp { seed ->
        // the user accepted the forum's guidelines in an earlier session
        seed.add("forum_acceptances", JsonArray().apply { add(JsonObject().apply { addProperty("uuid", "acc-demo-0001"); addProperty("user_id", "user-demo-0001") }) })
    }) {
        try {
            flagsOn("user-profile-and-building-list-ui-update")
            val main = signIn()
            val profile = main.profileTab()
            val forumRow = profile.findViewById<View>(R.id.new_profile_community_forum_button)
            waitUntil("the forum row") { forumRow.isShown }
            forumRow.performClick()
            val forum = open<PreferencesActivity>(main.started()!!).window.decorView
            waitUntil("the forum preferences") { forum.rows(R.id.list) == 2 }
            assertReadable(forum)
        } finally {
            close()
        }
    }

    @Test fun profileV2UserStartingTheAppAgainSeesTheHome() = with(t) {
        flagsOn("user-profile-and-building-list-ui-update")
        signIn()
        // the app started again, still signed in: the main screen with the v2 drawer (its header has no avatar)
        screen.pause().stop().destroy()
        val main = launch()
        waitUntil("the home's feed") { main.homeFeed() > 0 }
    }
}
