package com.brilatix.zensarix

import android.app.Activity
import android.app.ProgressDialog
import android.widget.EditText
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.app.assertReadable
import com.dorralio.livesafesdk.base.ZensaRixSDK
import com.dorralio.livesafesdk.login.RegisterUserActivity
import com.dorralio.livesafesdk.login.SelectCountryActivity
import com.dorralio.livesafesdk.login.VerifyPhoneNumberActivity
import me.philio.pinentry.PinEntryView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import com.dorralio.livesafesdk.R as SdkR

@RunWith(RobolectricTestRunner::class)
@Config(application = ZensarixTestApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ZensarixRegistrationTest {

    private lateinit var hub: ZensarixHubSupport

    @Before
    fun setUp() {
        hub = ZensarixHubSupport()
        hub.backend.emergencyComms().configure("bld-north-0001", "42", "2125550100", null)
    }

    @After
    fun tearDown() {
        hub.close()
    }

    @Test
    fun aNewUserVerifiesTheirPhoneNumberAndGivesTheirName() {
        val activity = hub.openHub()
        hub.waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        hub.callBackOnTheMainLooper()
        val toRegistration = shadowOf(activity).nextStartedActivityForResult.intent
        val registration = Robolectric.buildActivity(RegisterUserActivity::class.java, toRegistration).setup().get()
        assertEquals("Tower One would like to verify your phone number",
            registration.findViewById<TextView>(SdkR.id.subtitleTextView).text.toString())

        // the country button: the country list, whose choice comes back to the form
        registration.findViewById<android.view.View>(SdkR.id.countryButton).performClick()
        val toCountries = shadowOf(registration).nextStartedActivityForResult.intent
        val countries = Robolectric.buildActivity(SelectCountryActivity::class.java, toCountries).setup().get()
        val list = countries.findViewById<RecyclerView>(SdkR.id.countriesRecyclerView)
        hub.waitUntil { list.childCount > 1 }
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(SdkR.id.tvCountry).text == "Canada" }.performClick()
        assertTrue(countries.isFinishing)
        shadowOf(registration).receiveResult(toCountries, shadowOf(countries).resultCode, shadowOf(countries).resultIntent)
        assertEquals("Canada", registration.findViewById<TextView>(SdkR.id.countryNameTextView).text.toString())
        assertEquals("+1", registration.findViewById<TextView>(SdkR.id.countryCodeTextView).text.toString())

        // the number goes to the server, which texts a code
        registration.findViewById<EditText>(SdkR.id.phoneNumber).setText("5551234567")
        registration.findViewById<android.view.View>(SdkR.id.bSubmitPhoneNumber).performClick()
        hub.waitUntil { shadowOf(registration).peekNextStartedActivityForResult() != null }
        val toVerify = shadowOf(registration).nextStartedActivityForResult.intent
        val verificationId = toVerify.getIntExtra("verificationIdExtra", -1)
        val sent = hub.server.verification(verificationId.toLong())
        assertEquals("CA", sent.getAsJsonObject("phone").get("isoCode").asString)
        assertEquals("5551234567", sent.getAsJsonObject("phone").get("number").asString)

        // a wrong code is refused: an error, and the code field empty again
        val verify = Robolectric.buildActivity(VerifyPhoneNumberActivity::class.java, toVerify).setup().get()
        val pin = verify.findViewById<PinEntryView>(SdkR.id.pin_entry_simple)
        assertReadable(verify.window.decorView)
        val wrong = if (sent.get("code").asString == "0000") "1111" else "0000"
        pin.setText(wrong)
        hub.waitUntil { ShadowAlertDialog.getLatestAlertDialog().let { it != null && it !is ProgressDialog } }
        assertEquals(verify.getString(SdkR.string.activity_verify_phone_number_verify_call_failed_message),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertEquals("", pin.text.toString())
        assertFalse(hub.server.verification(verificationId.toLong()).get("verified").asBoolean)
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        // a new code is sent on request; it is the one that counts now
        verify.findViewById<android.view.View>(SdkR.id.bResendCode).performClick()
        val sending = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(sending is ProgressDialog && sending.isShowing)
        hub.waitUntil { !sending.isShowing }
        val resent = (verificationId + 1L..verificationId + 10L).firstNotNullOf { hub.server.verification(it) }

        // the texted code: a new number, so the name form comes next
        pin.setText(resent.get("code").asString)
        val pages = verify.findViewById<ViewAnimator>(SdkR.id.viewAnimator)
        hub.waitUntil { pages.displayedChild == 1 }
        verify.findViewById<EditText>(SdkR.id.firstName).setText("Jane")
        verify.findViewById<EditText>(SdkR.id.lastName).setText("Doe")
        verify.findViewById<android.view.View>(SdkR.id.bSubmitName).performClick()
        hub.waitUntil { verify.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(verify).resultCode)

        // back through the registration to the hub: the user is registered and may use the feature
        shadowOf(registration).receiveResult(toVerify, Activity.RESULT_OK, null)
        assertTrue(registration.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(registration).resultCode)
        ShadowDialog.reset()
        shadowOf(activity).receiveResult(toRegistration, Activity.RESULT_OK, null)
        hub.waitUntil { true }
        assertTrue(ZensaRixSDK.isUserRegistered())
        assertNull(ShadowDialog.getLatestDialog())
        val onServer = hub.server.user(ZensaRixSDK.getInstance().user.id)
        assertEquals("Jane", onServer.get("firstName").asString)
        assertEquals("Doe", onServer.get("lastName").asString)
    }
}
