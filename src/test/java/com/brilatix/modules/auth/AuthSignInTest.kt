package com.brilatix.modules.auth

import android.graphics.Bitmap
import com.brilatix.entities.auth.SignupBuildingEntity
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.signup.v2.flow.SignUpFlow
import com.brilatix.modules.email.contract.EmailContract
import com.brilatix.modules.email.presenter.EmailPresenter
import com.brilatix.modules.password.contract.PasswordContract
import com.brilatix.modules.password.presenter.PasswordPresenter
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.brilatix.R
import com.brilatix.app.assertReadable
import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.environment.view.EnvironmentBottomSheet
import com.brilatix.modules.farms.view.FarmsDialogFragment
import com.brilatix.modules.sso.contract.SsoContract
import com.brilatix.modules.sso.presenter.SsoPresenter
import com.brilatix.modules.sso.router.SsoRouter
import com.brilatix.modules.sso.view.SsoSignInFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Sign-in: the email screen's presenter routes an email by the backend's answer, and the password
 * screen's presenter signs in against the backend stand-in (demo@example.com / Demo-pass-1); a
 * domain with an SSO provider (sso.example) goes to the SSO screen, which lists it; the email screen
 * refuses an empty address and opens the developer pickers on their codes.
 */
@RunWith(RobolectricTestRunner::class)
class AuthSignInTest {
    private val t = AuthTestSupport()

    @After fun tearDown() = t.close()

    private val emailRouter = object : EmailContract.Router {
        override fun navigateToPassword(email: String) = t.record("navigateToPassword[$email]")
        override fun navigateToSignUp(email: String, buildings: List<SignupBuildingEntity>?, isSingleSignOnFlow: Boolean, flow: SignUpFlow?) =
            t.record("navigateToSignUp[$email ${buildings?.size}]")
        override fun navigateToSso(email: String, isSSoFlow: Boolean) = t.record("navigateToSso[$email]")
    }

    private fun emailPresenter(ssoFlag: Boolean?) =
        EmailPresenter(emailRouter, t.graph.auth, t.customizations, t.graph.context, t.strings, t.sso, t.graph.preferences,
            t.graph.tokenProvider, t.fonts, t.graph.track, t.graph.scope, t.graph.dispatchers).also {
            it.bindView(t.recorder(EmailContract.View::class.java, mapOf("getSsoSignInFlag" to ssoFlag)))
        }

    private fun passwordPresenter(): PasswordPresenter {
        val router = object : PasswordContract.Router {
            override fun showHome(nativeBackground: Bitmap?, webViewBackground: Bitmap?, shownHomeData: PreloadedHomeData) =
                t.record("showHome[${shownHomeData.userInfo?.email} ${shownHomeData.buildings?.size}]")
            override fun navigateToHome(nativeBackground: Bitmap?, webViewBackground: Bitmap?, shownHomeData: PreloadedHomeData) =
                t.record("navigateToHome[${shownHomeData.userInfo?.email}]")
            override fun navigateToUrl(url: String) = t.record("navigateToUrl[$url]")
            override fun navigateBack() = t.record("navigateBack")
        }
        return PasswordPresenter(t.graph.context, router, t.graph.auth, t.graph.theme, t.graph.buildings, t.graph.forgotPassword,
            t.graph.userInfo, t.strings, t.graph.preferences, t.graph.track, t.graph.scope, t.graph.dispatchers).also {
            it.bindView(t.recorder(PasswordContract.View::class.java))
        }
    }

    @Test fun signInWithEmailAndPassword() {
        // the view reports the SSO flag on, so the domain's SSO providers are looked up first (none here)
        emailPresenter(ssoFlag = true).validateEmail("demo@example.com")
        assertEquals("navigateToPassword[demo@example.com]", t.waitFor("navigateTo"))

        t.calls.clear()
        val password = passwordPresenter()
        password.login("demo@example.com", "Demo-pass-1")
        t.waitFor("applyTheme")
        assertTrue(t.graph.auth.isLoggedIn())
        assertFalse(t.calls.any { it.startsWith("clearPassword") })
        // the theme's images loaded, the splash opens with what was loaded
        password.navigateToHome(null, null)
        assertEquals("showHome[demo@example.com 2]", t.waitFor("showHome"))
    }

    @Test fun wrongPasswordShowsTheError() {
        passwordPresenter().login("demo@example.com", "not-the-password")
        // online, a refused password clears the field and shows the validation error
        t.waitFor("clearPassword")
        assertFalse(t.graph.auth.isLoggedIn())
    }

    @Test fun unknownEmailOfAKnownDomainGoesToSignUp() {
        emailPresenter(ssoFlag = null).validateEmail("new.colleague@example.com")
        assertTrue(t.waitFor("navigateTo").startsWith("navigateToSignUp[new.colleague@example.com"))
    }

    @Test fun aDomainWithSsoGoesToTheSsoScreenWhichListsItsProvider() {
        emailPresenter(ssoFlag = true).validateEmail("ann@sso.example")
        assertEquals("navigateToSso[ann@sso.example]", t.waitFor("navigateTo"))

        val sso = SsoPresenter(t.sso, t.graph.auth, t.strings, SsoRouter(SsoSignInFragment()), t.graph.tokenProvider,
            t.graph.userInfo, t.graph.preferences, t.graph.theme, t.graph.buildings, t.graph.track, t.graph.scope, t.graph.dispatchers)
        sso.bindView(t.recorder(SsoContract.View::class.java))
        sso.loadData("ann@sso.example")
        val shown = t.waitFor("showSsoProviders")
        assertTrue(shown, shown.contains("name=Example ID") && shown.endsWith(", [], true]"))
    }

    @Test fun emailScreenRefusesAnEmptyEmailAndOpensTheDeveloperPickers() {
        val app = t.graph.context
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, EmailFragment.newInstance(null)).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val input = activity.findViewById<EditText>(R.id.input_field)
        val next = activity.findViewById<View>(R.id.next)

        input.setText("   ")
        assertFalse(next.isEnabled)
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.error_text).visibility)
        assertReadable(activity.window.decorView)
        assertEquals(1, activity.supportFragmentManager.fragments.size)

        input.setText("!FARM")
        input.setText("!ENVIRONMENT")
        shadowOf(Looper.getMainLooper()).idle()
        val shown = activity.supportFragmentManager.fragments
        assertTrue(shown.toString(), shown.any { it is FarmsDialogFragment } && shown.any { it is EnvironmentBottomSheet })
    }
}
