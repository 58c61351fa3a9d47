/*
 * Runs the verify-account sign-up step: once a view is bound, it loads the view's localized
 * strings and tracks the screen, then handles Next and Back. Depending on the flow, Next either
 * emails a code and then advances, or hands off to provider authentication. Back reopens email
 * entry with the stored sign-in email.
 */
package com.brilatix.modules.signup.verify.presenter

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
import com.brilatix.modules.signup.verify.contract.VerifyAccountContract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.ForgotPasswordRepository
import com.brilatix.services.TrackRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class VerifyAccountPresenter @Inject constructor(
    private val router: VerifyAccountContract.Router,
    private val localizationProvider: LocalizedStringsProvider,
    private val tokenProvider: TokenProvider,
    private val sharedPreferences: SharedPreferences,
    private val forgotPasswordRepository: ForgotPasswordRepository,
    buildingsPublicRepository: BuildingsPublicRepository,
    trackRepository: TrackRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : BaseSignUpPresenter(router, sharedPreferences, buildingsPublicRepository, trackRepository, defaultCoroutinesScope, defaultDispatchersProvider),
    VerifyAccountContract.Presenter {

    /**
     * Null until bindView runs and again after unbindView, so every view call uses a safe call and
     * is skipped while no view is bound.
     */
    private var view: VerifyAccountContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // An unchecked cast: binding a view that does not implement VerifyAccountContract.View
        // throws ClassCastException here.
        this.view = view as VerifyAccountContract.View
    }

    override fun getCurrentScreen(): SignUpScreen = SignUpScreen.VERIFY_ACCOUNT

    override fun loadLocalization(localizationKeys: List<String>?) {
        // A null key list skips loading entirely; the callback writes to whichever view is bound
        // when it runs.
        localizationKeys?.let { keys ->
            localizationProvider.loadStrings(keys) { view?.setLocalization(it) }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        trackScreen(TrackScreensV2.AUTH_VERIFY_ACCOUNT)
    }

    override fun onViewDestroyed() {
        // do nothing
    }

    override fun unbindView() {
        view = null
    }

    /**
     * Back returns to the email screen with the email the sign-in started with.
     */
    fun onBackClicked() {
        // Reads the email stored under "signin_email" in preferences; if the key is absent it is
        // null, and the router passes that on unchanged.
        router.openEmail(sharedPreferences.getString("signin_email", null))
    }

    fun handleNextClick(signUpEntity: SignUpEntity?, signUpFromSso: Boolean) {
        // Only the four CSV flow variants, with the updated sign-up UI turned on, take the code
        // path; for example, CSV with that flag off goes to openProviderAuth.
        if (isSignUpFlowUiUpdate() && getSignUpFlow() in listOf(
                SignUpFlow.CSV, SignUpFlow.CSV_SSO_OPTIONAL, SignUpFlow.CSV_SSO_REQUIRED, SignUpFlow.CSV_SSO_OPTIONAL_CHOSEN_EMAIL
            )
        ) {
            launchCoroutine {
                try {
                    forgotPasswordRepository.sendResetEmail(EmailRequestEntity(signUpEntity?.email ?: ""))
                    // Runs only after sendResetEmail returns normally, so the screen advances only
                    // once the code request has succeeded; the SSO flag is carried in the bundle.
                    proceedToNextScreen(signUpEntity,
                        bundleOf("sign_up_from_sso" to signUpFromSso))
                } catch (e: Throwable) {
                    // Any failure is only logged, so the user stays on this screen and the shown
                    // code displays no message.
                    Timber.d(e,"Unable to request a code")
                }
            }
        } else {
            router.openProviderAuth(signUpEntity, signUpFromSso)
        }

    }
}
