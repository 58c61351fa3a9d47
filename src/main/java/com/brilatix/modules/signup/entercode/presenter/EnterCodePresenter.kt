/*
 * Drives the sign-up screen where the user enters a verification code. It binds a nullable view,
 * loads its localized strings and records a screen-tracking event. The resend and next actions
 * pick a backend from the sign-up flow: when isSignUpFlowUiUpdate() is true and the flow is one of
 * the four CSV variants, the forgot-password repository is used; otherwise the verify repository
 * is. Network calls run inside launch, and view or router updates are wrapped in withMainContext.
 */
package com.brilatix.modules.signup.entercode.presenter

import android.content.SharedPreferences
import androidx.core.os.bundleOf
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.forgotpassword.EmailRequestEntity
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.signup.v2.flow.SignUpFlow
import com.brilatix.entities.signup.v2.flow.SignUpScreen
import com.brilatix.modules.signup.base.presenter.BaseSignUpPresenter
import com.brilatix.modules.signup.entercode.contract.EnterCodeContract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.ForgotPasswordRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.VerifyRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import javax.inject.Inject

/**
 * Most collaborators are also handed to BaseSignUpPresenter, which supplies launch,
 * withMainContext, trackScreen and the sign-up flow checks used below.
 */
class EnterCodePresenter @Inject constructor(
    private val router: EnterCodeContract.Router,
    private val repository: VerifyRepository,
    private val forgotPasswordRepository: ForgotPasswordRepository,
    private val localizationProvider: LocalizedStringsProvider,
    buildingsPublicRepository: BuildingsPublicRepository,
    private val tokenProvider: TokenProvider,
    private val sharedPreferences: SharedPreferences,
    trackRepository: TrackRepository,
    defaultCoroutinesScope: CoroutineScope,
    defaultDispatchersProvider: DispatchersProvider
) : BaseSignUpPresenter(
    router,
    sharedPreferences = sharedPreferences,
    buildingsPublicRepository = buildingsPublicRepository,
    trackRepository = trackRepository,
    defaultCoroutinesScope = defaultCoroutinesScope,
    defaultDispatchersProvider = defaultDispatchersProvider
),
    EnterCodeContract.Presenter {

    /**
     * Every later view call goes through ?. so results that arrive after unbindView are silently
     * dropped.
     */
    private var view: EnterCodeContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The cast is unchecked against the contract, so binding any other BaseView throws
        // ClassCastException here.
        this.view = view as EnterCodeContract.View
    }

    override fun getCurrentScreen(): SignUpScreen = SignUpScreen.ENTER_CODE

    override fun loadLocalization(keys: List<String>?) {
        // Null keys skip loading entirely; the callback targets whichever view is bound when the
        // strings arrive.
        keys?.let {
            localizationProvider.loadStrings(it) { view?.setLocalization(it) }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        trackScreen(TrackScreensV2.AUTH_ENTER_CODE)
    }

    override fun unbindView() {
        view = null
    }


    /**
     * Cancel returns to the email screen with the email the sign-in started with.
     */
    fun onCancel() {
        // A missing "signin_email" entry becomes an empty string rather than null.
        router.navigateToEmail(sharedPreferences.getString("signin_email", null).orEmpty())
    }

    fun handleDidNotGetCodeClick(signUpEntity: SignUpEntity?) {
        // Loading is shown before the coroutine starts and is hidden on both the success and
        // failure paths.
        view?.showLoading()
        launch {
            try {
                // For example, with the UI update on and flow CSV_SSO_REQUIRED, a reset email is
                // resent; with the UI update off, or any other flow, resendCode() is called.
                if (isSignUpFlowUiUpdate() && listOf(
                        SignUpFlow.CSV,
                        SignUpFlow.CSV_SSO_OPTIONAL,
                        SignUpFlow.CSV_SSO_REQUIRED,
                        SignUpFlow.CSV_SSO_OPTIONAL_CHOSEN_EMAIL
                    )
                        .contains(getSignUpFlow())
                ) {
                    // A null entity or null email sends an empty email string.
                    forgotPasswordRepository.resendResetEmail(EmailRequestEntity(email = signUpEntity?.email ?: ""))
                } else {
                    repository.resendCode()
                }
                withMainContext {
                    // Progress is set visible only after a successful resend and hidden after a
                    // failure.
                    view?.setProgressVisible(true)
                    view?.hideLoading()
                }
            } catch (exception: Throwable) {
                Timber.d(exception, "Unable to resend the code")
                withMainContext {
                    view?.setProgressVisible(false)
                    view?.hideLoading()
                }
            }
        }
    }

    fun handleNextClick(code: Int, signUpEntity: SignUpEntity?) {
        // This flow list matches the one in handleDidNotGetCodeClick; both must change together to
        // keep resend and verify on the same backend.
        if (isSignUpFlowUiUpdate() && listOf(
                SignUpFlow.CSV,
                SignUpFlow.CSV_SSO_OPTIONAL,
                SignUpFlow.CSV_SSO_REQUIRED,
                SignUpFlow.CSV_SSO_OPTIONAL_CHOSEN_EMAIL
            ).contains(getSignUpFlow())) {
            // This branch shows no loading indicator, so there is none to hide on failure.
            launch {
                try {
                    // In CSV-based flows the code is checked through the reset-password endpoint,
                    // and the same code is passed on to the next screen under "sign_up_code". On
                    // failure the error is logged and the code error is shown.
                    forgotPasswordRepository.verifyResetCode(code, signUpEntity?.email ?: "")
                    proceedToNextScreen(
                        signUpEntity = signUpEntity,
                        bundle = bundleOf("sign_up_code" to code)
                    )
                } catch (exception: Throwable) {
                    Timber.d(exception, "Unable to validate a code")
                    withMainContext {
                        view?.showCodeError()
                    }
                }
            }
            // Returning here keeps CSV flows from also running the VerifyRepository validation
            // below.
            return
        }
        view?.showLoading()
        launch {
            try {
                // In non-CSV flows a successful validation opens the congrats screen directly
                // instead of advancing the sign-up flow.
                repository.validateCode(code)
                withMainContext {
                    router.openCongrats()
                    view?.hideLoading()
                }
            } catch (exception: Throwable) {
                Timber.d(exception, "Unable to validate the code")
                withMainContext {
                    view?.showCodeError()
                    view?.hideLoading()
                }
            }
        }
    }
}
