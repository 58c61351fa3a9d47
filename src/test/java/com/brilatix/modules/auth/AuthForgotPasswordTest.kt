package com.brilatix.modules.auth

import android.graphics.Bitmap
import android.os.Looper
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.forgotpassword.EmailRequestEntity
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.modules.forgotpassword.entercode.contract.ForgotPasswordEnterCodeContract
import com.brilatix.modules.forgotpassword.entercode.presenter.ForgotPasswordEnterCodePresenter
import com.brilatix.modules.forgotpassword.password.contract.ResetPasswordContract
import com.brilatix.modules.password.contract.PasswordContract
import com.brilatix.modules.password.presenter.PasswordPresenter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Forgot password: the password screen asks for a reset code, the enter-code screen validates the
 * code the backend sent, and the reset screen sets the new password, which then signs in.
 */
@RunWith(RobolectricTestRunner::class)
class AuthForgotPasswordTest {
    private val t = AuthTestSupport()

    @After fun tearDown() = t.close()

    private val enterCodeRouter = object : ForgotPasswordEnterCodeContract.Router {
        override fun navigateNext(code: Int, email: String) = t.record("navigateNext[$code $email]")
    }

    private fun enterCode() = ForgotPasswordEnterCodePresenter(enterCodeRouter, t.graph.forgotPassword, t.strings,
        t.graph.track, t.graph.scope, t.graph.dispatchers).also {
        it.bindView(t.recorder(ForgotPasswordEnterCodeContract.View::class.java))
    }

    /** The reset screen's presenter is internal to the app; it is built the way its Dagger component builds it. */
    private fun resetPassword(code: Int, email: String, password: String) {
        val router = object : ResetPasswordContract.Router {
            override fun navigateToSuccess() = t.record("navigateToSuccess")
            override fun navigateBack() = t.record("navigateBack")
        }
        val type = Class.forName("com.brilatix.modules.forgotpassword.password.presenter.ResetPasswordPresenter")
        val presenter = type.constructors.single().newInstance(t.graph.context, router, t.graph.forgotPassword, t.strings,
            t.graph.track, t.graph.scope, t.graph.dispatchers)
        type.getMethod("bindView", BaseView::class.java).invoke(presenter, t.recorder(ResetPasswordContract.View::class.java))
        type.getMethod("handleNextClick", Int::class.javaPrimitiveType, String::class.java, String::class.java)
            .invoke(presenter, code, email, password)
    }

    @Test fun passwordIsResetWithTheMailedCode() {
        val passwordRouter = object : PasswordContract.Router {
            override fun showHome(nativeBackground: Bitmap?, webViewBackground: Bitmap?, shownHomeData: PreloadedHomeData) {}
            override fun navigateToHome(nativeBackground: Bitmap?, webViewBackground: Bitmap?, shownHomeData: PreloadedHomeData) {}
            override fun navigateToUrl(url: String) = t.record("navigateToUrl[$url]")
            override fun navigateBack() {}
        }
        PasswordPresenter(t.graph.context, passwordRouter, t.graph.auth, t.graph.theme, t.graph.buildings, t.graph.forgotPassword,
            t.graph.userInfo, t.strings, t.graph.preferences, t.graph.track, t.graph.scope, t.graph.dispatchers)
            .handleForgotPasswordClick("demo@example.com")
        assertEquals("navigateToUrl[demo@example.com]", t.waitFor("navigateToUrl"))
        val code = t.backend.resetCode("demo@example.com").toInt()

        // a wrong code keeps the user on the code screen
        enterCode().handleNextClick(if (code == 1111) 2222 else 1111, "demo@example.com")
        t.waitFor("showCodeVerified")

        enterCode().handleNextClick(code, "demo@example.com")
        assertEquals("navigateNext[$code demo@example.com]", t.waitFor("navigateNext"))

        resetPassword(code, "demo@example.com", "Another-pass-2")
        t.waitFor("navigateToSuccess")
        assertEquals("user-demo-0001",
            runBlocking { t.graph.auth.authenticateWithCode("demo@example.com", "Another-pass-2") }.user?.uuid)
    }

    @Test fun aWrongCodeOnTheResetScreenIsReported() {
        runBlocking { t.graph.forgotPassword.sendResetEmail(EmailRequestEntity("demo@example.com")) }
        val code = t.backend.resetCode("demo@example.com").toInt()
        resetPassword(if (code == 1111) 2222 else 1111, "demo@example.com", "Another-pass-2")
        t.waitFor("showNoConnectionError")
    }

    @Test fun theCodeAndResetScreensOpenTheNextScreenOnTheMainThread() {
        runBlocking { t.graph.forgotPassword.sendResetEmail(EmailRequestEntity("demo@example.com")) }
        val code = t.backend.resetCode("demo@example.com").toInt()
        // the next screens are fragment transactions: made on the main thread, where the screens live
        fun onMain() = Looper.myLooper() == Looper.getMainLooper()
        val codeRouter = object : ForgotPasswordEnterCodeContract.Router {
            override fun navigateNext(code: Int, email: String) = t.record("navigateNext on main ${onMain()}")
        }
        ForgotPasswordEnterCodePresenter(codeRouter, t.graph.forgotPassword, t.strings, t.graph.track, t.graph.scope,
            t.graph.dispatchers).handleNextClick(code, "demo@example.com")
        assertEquals("navigateNext on main true", t.waitFor("navigateNext"))

        val resetRouter = object : ResetPasswordContract.Router {
            override fun navigateToSuccess() = t.record("navigateToSuccess on main ${onMain()}")
            override fun navigateBack() {}
        }
        val type = Class.forName("com.brilatix.modules.forgotpassword.password.presenter.ResetPasswordPresenter")
        val reset = type.constructors.single().newInstance(t.graph.context, resetRouter, t.graph.forgotPassword, t.strings,
            t.graph.track, t.graph.scope, t.graph.dispatchers)
        type.getMethod("handleNextClick", Int::class.javaPrimitiveType, String::class.java, String::class.java)
            .invoke(reset, code, "demo@example.com", "Another-pass-2")
        assertEquals("navigateToSuccess on main true", t.waitFor("navigateToSuccess"))
    }
}
