/*
 * Builds EmailPresenter and PasswordPresenter from DataTestGraph with recorder views and routers
 * that log "name[args]". Tests wait on the shared log by prefix. The email tests check which route
 * an address takes, the password tests check login state and the calls recorded, and a successful
 * sign-in goes on to showHome with the loaded data.
 */
package com.brilatix.modules.auth

import android.graphics.Bitmap
import com.brilatix.entities.auth.SignupBuildingEntity
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.signup.v2.flow.SignUpFlow
import com.brilatix.modules.email.contract.EmailContract
import com.brilatix.modules.email.presenter.EmailPresenter
import com.brilatix.modules.password.contract.PasswordContract
import com.brilatix.modules.password.presenter.PasswordPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Sign-in: the email screen's presenter routes an email by the backend's answer, and the password
 * screen's presenter signs in against the backend stand-in (demo@example.com / Demo-pass-1).
 */
@RunWith(RobolectricTestRunner::class)
class AuthSignInTest {
    private val t = AuthTestSupport()

    @After fun tearDown() = t.close()

    /**
     * Each route records its name and the email, and sign-up also records the number of buildings.
     */
    private val emailRouter = object : EmailContract.Router {
        override fun navigateToPassword(email: String) = t.record("navigateToPassword[$email]")
        override fun navigateToSignUp(email: String, buildings: List<SignupBuildingEntity>?, isSingleSignOnFlow: Boolean, flow: SignUpFlow?) =
            t.record("navigateToSignUp[$email ${buildings?.size}]")
        override fun navigateToSso(email: String, isSSoFlow: Boolean) = t.record("navigateToSso[$email]")
    }

    /**
     * The flag becomes the view's answer to getSsoSignInFlag; null is returned as given, because
     * the answer map holds the key.
     */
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
        // The prefix "navigateTo" matches any of the three routes, and the first one recorded is
        // returned.
        assertEquals("navigateToPassword[demo@example.com]", t.waitFor("navigateTo"))

        // Clearing stops the email step's calls from matching the waits below.
        t.calls.clear()
        val password = passwordPresenter()
        password.login("demo@example.com", "Demo-pass-1")
        t.waitFor("applyTheme")
        assertTrue(t.graph.auth.isLoggedIn())
        // clearPassword is the refused-password marker, so its absence shows the login was
        // accepted.
        assertFalse(t.calls.any { it.startsWith("clearPassword") })
        // the theme's images loaded, the splash opens with what was loaded
        password.navigateToHome(null, null)
        // The count 2 is the number of buildings loaded for the demo user.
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
        // startsWith because the recorded text ends with the building count.
        assertTrue(t.waitFor("navigateTo").startsWith("navigateToSignUp[new.colleague@example.com"))
    }
}
