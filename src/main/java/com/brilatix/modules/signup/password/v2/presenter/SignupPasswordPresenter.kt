/*
 * Runs the create-password step of sign-up. It binds a view and loads localized strings into it.
 * On Next it either passes the entity to the policies route or, for CSV flows, sets the password
 * through the reset endpoint and then logs in. A shared-preferences flag picks the login path: one
 * single authenticate call, or collecting a stream of login resources. The loading indicator is
 * shown on the main context before login and hidden once a result or failure arrives, and failures
 * are only logged, with no navigation.
 */
package com.brilatix.modules.signup.password.v2.presenter

import android.content.SharedPreferences

import androidx.compose.runtime.internal.StabilityInferred

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.auth.AuthEntity
import com.brilatix.entities.forgotpassword.ForgotPasswordRequestEntity
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.signup.v2.flow.SignUpFlow
import com.brilatix.entities.signup.v2.flow.SignUpScreen
import com.brilatix.modules.signup.base.presenter.BaseSignUpPresenter
import com.brilatix.modules.signup.password.v2.contract.SignupPasswordContract
import com.brilatix.services.AuthRepository
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.ForgotPasswordRepository
import com.brilatix.services.TrackRepository
import com.brilatix.utils.tokenprovider.TokenProvider

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

@StabilityInferred(parameters = 0)
class SignupPasswordPresenter @Inject constructor(
    private val router: SignupPasswordContract.Router,
    private val sharedPreferences: SharedPreferences,
    private val tokenProvider: TokenProvider,
    private val authRepository: AuthRepository,
    buildingsPublicRepository: BuildingsPublicRepository,
    private val localizedStringsProvider: LocalizedStringsProvider,
    private val forgotPasswordRepository: ForgotPasswordRepository,
    trackRepository: TrackRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider,
) : BaseSignUpPresenter(
    router,
    sharedPreferences,
    buildingsPublicRepository,
    trackRepository,
    defaultCoroutinesScope,
    defaultDispatchersProvider,
),
    SignupPasswordContract.Presenter {

    /**
     * Set only between bindView and unbindView, so every UI call goes through a null-safe access
     * and does nothing while unbound.
     */
    private var view: SignupPasswordContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // Safe cast: a BaseView that does not implement this contract binds as null instead of
        // throwing.
        this.view = view as? SignupPasswordContract.View
    }

    override fun getCurrentScreen(): SignUpScreen = SignUpScreen.CREATE_PASSWORD

    override fun loadLocalization(keys: List<String>?) {
        // A null key list skips loading entirely; the callback writes to whichever view is bound
        // when the strings arrive.
        keys?.let { localizationList ->
            localizedStringsProvider.loadStrings(localizationList) { localizationMap ->
                view?.setLocalization(localizationMap)
            }
        }
    }

    /**
     * Depends on bindView having run first, otherwise the keys are null and nothing loads.
     */
    override fun onViewCreated() = loadLocalization(view?.localizationKeys)

    /**
     * Back from the password screen returns to the email screen with the email the sign-in
     * started with.
     */
    fun handleBackButtonClick() {
        // Passes null when no sign-in email was stored.
        router.openEmail(sharedPreferences.getString("signin_email", null))
    }

    override fun unbindView() {
        view = null
    }

    fun handleNextClick(
        signUpEntity: SignUpEntity,
        code: Int?,
    ) {
        // CSV flows set the password through the reset endpoint and then log in
        if (isSignUpFlowUiUpdate() && getSignUpFlow() in listOf(
                SignUpFlow.CSV,
                SignUpFlow.CSV_SSO_OPTIONAL,
                SignUpFlow.CSV_SSO_REQUIRED,
                SignUpFlow.CSV_SSO_OPTIONAL_CHOSEN_EMAIL
            )) {
            launch {
                resetPasswordAndLogin(signUpEntity, code)
            }
        } else {
            // Reached when the UI-update switch is off or the flow is not one of the four CSV
            // variants; the entity goes on unchanged.
            router.openPolicies(signUpEntity)
        }
    }

    private suspend fun resetPasswordAndLogin(
        signUpEntity: SignUpEntity,
        code: Int?,
    ) {
        runCatching {
            // A missing code becomes 0 and a missing email or password an empty string, so the
            // request is always built and sent rather than failing locally.
            forgotPasswordRepository.resetPassword(
                ForgotPasswordRequestEntity(
                    code = code ?: 0,
                    email = signUpEntity.email.orEmpty(),
                    newPassword = signUpEntity.password.orEmpty(),
                )
            )

            // Each branch launches a new coroutine, so this function returns without waiting for
            // login, and login errors are not caught by the surrounding runCatching.
            withMainContext {
                // True takes the single-call login, false the resource stream, for example an
                // unset key gives false and uses loginV1.
                if (sharedPreferences.getBoolean("enable-jwt-token-refresh-endpoints", false)) {
                    view?.showLoading()
                    launch {
                        loginV2(signUpEntity)
                    }
                } else {
                    view?.showLoading()
                    launch {
                        loginV1(signUpEntity)
                    }
                }
            }
        }.onFailure {
            // Reset failures land here before any loading was shown, so there is nothing to hide.
            Timber.d(it, "Unable to set password")
        }
    }

    private suspend fun loginV1(signUpEntity: SignUpEntity) {
        runCatching {
            authRepository.observeLogin(
                signUpEntity.email.orEmpty(),
                signUpEntity.password.orEmpty()
            ).collect { resource ->
                handleLoginV1Resource(resource, signUpEntity)
            }
        }.onFailure { error ->
            withMainContext { view?.hideLoading() }
            Timber.d(error, "Unable to authorize user V1")
        }
    }

    private suspend fun handleLoginV1Resource(resource: Resource<AuthEntity>, signUpEntity: SignUpEntity) {
        // Runs for every emitted resource, including ones with a status other than success or
        // error, which are then ignored.
        withMainContext { view?.hideLoading() }

        when (resource.status) {
            Status.SUCCESS -> {
                // A success that carries no data does not navigate.
                resource.data?.let { proceedToNextScreen(signUpEntity, null) }
            }
            Status.ERROR -> {
                Timber.d(resource.error, "Unable to authorize user V1")
            }
            else -> {}
        }
    }

    private suspend fun loginV2(signUpEntity: SignUpEntity) {
        runCatching {
            // The return value is unused; reaching the next line without an exception counts as a
            // successful login.
            authRepository.authenticateWithCode(
                signUpEntity.email.orEmpty(),
                signUpEntity.password.orEmpty()
            )

            withMainContext { view?.hideLoading() }
            // Navigates with the same null second argument as the other login path.
            proceedToNextScreen(signUpEntity, null)
        }.onFailure { error ->
            withMainContext { view?.hideLoading() }
            Timber.d(error, "Unable to authorize user V2")
        }
    }
}
