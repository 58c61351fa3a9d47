package com.brilatix.modules.auth

import com.brilatix.app.data.forgotpassword.repositories.ForgotPasswordRepositoryImpl
import com.brilatix.app.data.forgotpassword.services.ForgotPasswordApiService
import com.brilatix.app.data.verify.di.VerifyModule
import com.brilatix.app.data.verify.repositories.VerifyRepositoryImpl
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.userinfo.UserUpdateEntity
import com.brilatix.modules.signup.account.contract.CreateAccountContract
import com.brilatix.modules.signup.account.presenter.CreateAccountPresenter
import com.brilatix.modules.signup.building.contract.SelectBuildingContract
import com.brilatix.modules.signup.building.presenter.SelectBuildingPresenter
import com.brilatix.modules.signup.congrats.contract.CongratsContract
import com.brilatix.modules.signup.entercode.contract.EnterCodeContract
import com.brilatix.modules.signup.entercode.presenter.EnterCodePresenter
import com.brilatix.modules.signup.password.v1.contract.CreatePasswordContract
import com.brilatix.modules.signup.password.v1.presenter.CreatePasswordPresenter
import com.brilatix.modules.signup.policies.contract.PoliciesContract
import com.brilatix.modules.signup.policies.presenter.PoliciesPresenter
import com.brilatix.modules.signup.verify.contract.VerifyAccountContract
import com.brilatix.modules.signup.verify.presenter.VerifyAccountPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Sign-up through the screens' presenters (the flow without the updated sign-up UI): building,
 * account, password, verification, the mailed code, and the congratulations screen's home data.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpFlowTest {
    private val t = AuthTestSupport()

    @After fun tearDown() = t.close()

    @Test fun newColleagueSignsUp() {
        val email = "nia.new@example.com"
        val g = t.graph

        // building: the buildings of the email's domain are offered
        val building = SelectBuildingPresenter(t.recorder(SelectBuildingContract.Router::class.java), g.context, g.auth,
            g.buildings, t.customizations, t.strings, g.tokenProvider, g.preferences, t.sso, g.track, g.scope, g.dispatchers)
        building.bindView(t.recorder(SelectBuildingContract.View::class.java))
        building.handleInitBuildings("example.com")
        assertTrue(t.waitFor("showBuildings").contains("bld-north-0001"))
        val chosen = SignUpEntity(email = email, buildingUuid = "bld-north-0001")
        building.handleNextClick(chosen, false, null)
        t.waitFor("openChooseProvider")

        // account: names entered, then the password screen
        val named = chosen.copy(firstName = "Nia", lastName = "New")
        val account = CreateAccountPresenter(t.recorder(CreateAccountContract.Router::class.java), t.strings, g.preferences,
            g.tokenProvider, g.buildings, g.track, g.scope, g.dispatchers)
        account.proceedAfterSignUp(named, false, null)
        t.waitFor("openCreatePassword")

        // password: the account is created and signed in
        val password = CreatePasswordPresenter(g.context, t.recorder(CreatePasswordContract.Router::class.java), g.auth,
            g.buildings, t.customizations, g.preferences, g.tokenProvider, t.strings, g.track, g.scope, g.dispatchers)
        password.bindView(t.recorder(CreatePasswordContract.View::class.java))
        password.register(named.copy(password = "Fresh-pass-9"))
        assertTrue(t.waitFor("showAuthUser").contains(email))
        assertTrue(g.tokenProvider.getToken().isNotEmpty())

        // verification: not confirmed yet, the code screen follows
        val verify = VerifyAccountPresenter(t.recorder(VerifyAccountContract.Router::class.java), t.strings, g.tokenProvider,
            g.preferences, g.forgotPassword, g.buildings, g.track, g.scope, g.dispatchers)
        verify.handleNextClick(named, false)
        t.waitFor("openProviderAuth")

        // code: a wrong one is refused, the mailed one opens the congratulations screen
        val verifyRepository = VerifyRepositoryImpl(
            VerifyModule.provideApiService(g.baseUrl, g.authHeader, g.headers, g.language, g.chucker))
        val code = EnterCodePresenter(t.recorder(EnterCodeContract.Router::class.java), verifyRepository, g.forgotPassword,
            t.strings, g.buildings, g.tokenProvider, g.preferences, g.track, g.scope, g.dispatchers)
        code.bindView(t.recorder(EnterCodeContract.View::class.java))
        val mailed = t.backend.verificationCode(email).toInt()
        code.handleNextClick(if (mailed == 1111) 2222 else 1111, named)
        t.waitFor("showCodeError")
        code.handleNextClick(mailed, named)
        t.waitFor("openCongrats")

        // congratulations: the home screen gets the new user and the building
        val type = Class.forName("com.brilatix.modules.signup.congrats.presenter.CongratsPresenter")
        val congrats = type.constructors.single().newInstance(t.recorder(CongratsContract.Router::class.java), t.strings,
            g.preferences, g.tokenProvider, g.userInfo, g.theme, g.buildings, g.track, g.scope, g.dispatchers)
        type.getMethod("bindView", BaseView::class.java).invoke(congrats, t.recorder(CongratsContract.View::class.java))
        type.getMethod("handleGoClick").invoke(congrats)
        assertTrue(t.waitFor("showPreloadedHome").contains(email))
    }

    @Test fun aSignUpTheServerRefusesShowsAnError() {
        // the email has an account already, so the server refuses the new one
        val g = t.graph
        val password = CreatePasswordPresenter(g.context, t.recorder(CreatePasswordContract.Router::class.java), g.auth,
            g.buildings, t.customizations, g.preferences, g.tokenProvider, t.strings, g.track, g.scope, g.dispatchers)
        password.bindView(t.recorder(CreatePasswordContract.View::class.java))
        password.register(SignUpEntity(email = "demo@example.com", firstName = "Dana", lastName = "Demo", password = "Fresh-pass-9"))
        t.waitFor("showRegistrationError")
    }

    @Test fun aSignUpTheServerRefusesShowsAnErrorWithTheRefreshEndpointsOn() {
        // the same refused email through the account creation that the refresh-endpoint flag picks
        val g = t.graph
        g.preferences.edit().putBoolean("enable-jwt-token-refresh-endpoints", true).apply()
        val password = CreatePasswordPresenter(g.context, t.recorder(CreatePasswordContract.Router::class.java), g.auth,
            g.buildings, t.customizations, g.preferences, g.tokenProvider, t.strings, g.track, g.scope, g.dispatchers)
        password.bindView(t.recorder(CreatePasswordContract.View::class.java))
        password.register(SignUpEntity(email = "demo@example.com", firstName = "Dana", lastName = "Demo", password = "Fresh-pass-9"))
        t.waitFor("showRegistrationError")
    }

    @Test fun acceptedPoliciesAreStoredThenTheFlowGoesOn() {
        // a CSV-invited user, signed in, accepts the policies in the updated sign-up
        t.graph.preferences.edit().putString("sign_up_flow", "CSV").apply()
        t.signIn()
        val g = t.graph
        val policies = PoliciesPresenter(g.context, t.recorder(PoliciesContract.Router::class.java), t.strings, g.userInfo,
            g.buildings, g.tokenProvider, g.preferences, t.sso, g.auth, g.track, t.customizations, g.scope, g.dispatchers)
        policies.bindView(t.recorder(PoliciesContract.View::class.java))
        policies.handleNextClickInUpdatedSignup(UserUpdateEntity(termsAccepted = true), SignUpEntity(email = "demo@example.com"))
        t.waitFor("openCongrats")
        assertTrue(t.currentUser().getBoolean("terms_accepted"))
    }

    @Test fun aSignUpTheServerRefusesOnThePoliciesScreenShowsAnError() {
        // the policies screen registers the colleague itself; the email has an account already
        val g = t.graph
        val policies = PoliciesPresenter(g.context, t.recorder(PoliciesContract.Router::class.java), t.strings, g.userInfo,
            g.buildings, g.tokenProvider, g.preferences, t.sso, g.auth, g.track, t.customizations, g.scope, g.dispatchers)
        policies.bindView(t.recorder(PoliciesContract.View::class.java))
        policies.register(SignUpEntity(email = "demo@example.com", firstName = "Dana", lastName = "Demo", password = "Fresh-pass-9"))
        t.waitFor("showSsoAuthenticationError")
    }

    @Test fun theUpdatedCsvSignUpAsksToSendTheFirstCode() {
        t.graph.preferences.edit().putString("sign_up_flow", "CSV").putBoolean("Sign-Up-Flow-UI-Update", true).apply()
        val g = t.graph
        VerifyAccountPresenter(t.recorder(VerifyAccountContract.Router::class.java), t.strings, g.tokenProvider, g.preferences,
            ForgotPasswordRepositoryImpl(t.recorder(ForgotPasswordApiService::class.java)), g.buildings, g.track, g.scope,
            g.dispatchers).handleNextClick(SignUpEntity(email = "demo@example.com"), false)
        t.waitFor("requestCode")
    }

    @Test fun aWrongCodeInTheUpdatedCsvSignUpIsRefused() {
        // a CSV-invited colleague in the updated sign-up: the code comes through the reset-password mail
        t.graph.preferences.edit().putString("sign_up_flow", "CSV").putBoolean("Sign-Up-Flow-UI-Update", true).apply()
        val g = t.graph
        val verifyRepository = VerifyRepositoryImpl(
            VerifyModule.provideApiService(g.baseUrl, g.authHeader, g.headers, g.language, g.chucker))
        val code = EnterCodePresenter(t.recorder(EnterCodeContract.Router::class.java), verifyRepository, g.forgotPassword,
            t.strings, g.buildings, g.tokenProvider, g.preferences, g.track, g.scope, g.dispatchers)
        code.bindView(t.recorder(EnterCodeContract.View::class.java))
        val invited = SignUpEntity(email = "demo@example.com")
        code.handleDidNotGetCodeClick(invited)
        t.waitFor("setProgressVisible[true]")
        val mailed = t.backend.resetCode("demo@example.com").toInt()
        code.handleNextClick(if (mailed == 1111) 2222 else 1111, invited)
        t.waitFor("showCodeError")
    }
}
