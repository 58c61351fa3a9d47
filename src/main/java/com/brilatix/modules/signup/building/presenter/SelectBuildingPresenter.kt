/*
 * Runs the sign-up screen where the user picks a primary building. It loads the buildings for an
 * email, and on Next it either calls setBuildingFavorite or, in the SSO-domain flow, creates or
 * links the SSO user before moving on. The view is a nullable reference that bindView sets and
 * unbindView clears, so UI calls made after unbinding are skipped. Background work runs in
 * launchCoroutine and UI updates go through withMainContext. SharedPreferences supplies the stored
 * sign-in email and the JWT-refresh switch that picks the V1 or V2 SSO call, and it receives the
 * SSO-authorized flag.
 */
package com.brilatix.modules.signup.building.presenter

import android.content.Context
import android.content.SharedPreferences
import androidx.core.os.bundleOf
import com.brilatix.app.data.sso.repositories.BaseSsoRepositoryImpl
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.chooseSuspending
import com.brilatix.entities.jwt.SsoAuthenticateV2Entity
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.signup.v2.flow.SignUpFlow
import com.brilatix.entities.signup.v2.flow.SignUpScreen
import com.brilatix.entities.sso.SsoAuthenticateEntity
import com.brilatix.entities.sso.SsoCreateUserInfoEntity
import com.brilatix.modules.signup.base.presenter.BaseSignUpPresenter
import com.brilatix.modules.signup.building.contract.SelectBuildingContract
import com.brilatix.services.AuthRepository
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.SsoRepository
import com.brilatix.services.TrackRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Several dependencies are passed straight to BaseSignUpPresenter, which takes the router,
 * preferences, buildings repository, tracking, scope and dispatchers.
 */
class SelectBuildingPresenter @Inject constructor(
    private val router: SelectBuildingContract.Router,
    internal val context: Context,
    private val authRepository: AuthRepository,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    internal val defaultModuleCustomizationsProvider: DefaultModuleCustomizationsProvider,
    private val localizationProvider: LocalizedStringsProvider,
    private val tokenProvider: TokenProvider,
    private val sharedPreferences: SharedPreferences,
    private val ssoRepository: SsoRepository,
    trackRepository: TrackRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : BaseSignUpPresenter(
    router,
    sharedPreferences,
    buildingsPublicRepository,
    trackRepository,
    defaultCoroutinesScope,
    defaultDispatchersProvider
), SelectBuildingContract.Presenter {

    /**
     * Every UI call goes through the safe call, so a result that arrives after unbindView is
     * dropped.
     */
    internal var view: SelectBuildingContract.View? = null

    @Suppress("UNCHECKED_CAST")
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement SelectBuildingContract.View fails here with a
        // ClassCastException.
        this.view = view as SelectBuildingContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun onViewCreated() {
        // If no view is bound, the keys are null and loadLocalization does nothing.
        loadLocalization(view?.getLocalizationKeys())
        trackScreen(TrackScreensV2.AUTH_SELECT_BUILDING)
    }

	override fun getCurrentScreen() = SignUpScreen.SELECT_PRIMARY_BUILDING

    override fun onViewDestroyed() {

    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        localizationKeys?.let { keys ->
            localizationProvider.loadStrings(keys) {
                // The callback checks the view again, because the view may have been unbound
                // before the strings arrive.
                view?.setLocalization(it)
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    fun handleInitBuildings(email: String) {
        // The loading indicator is hidden again on both the success path and the failure path
        // below.
        view?.showLoading()
        launchCoroutine {
            try {
                val resultBuildings = authRepository.getBuildingsByEmail(email)
                withMainContext {
                    view?.hideLoading()
                    // An empty result shows no list and calls hideProgress instead.
                    if (resultBuildings.isNotEmpty()) view?.showBuildings(resultBuildings) else view?.hideProgress()
                }
            } catch (e: Throwable) {
                // A failure is only logged: loading is hidden and the view gets no error message.
                withMainContext { view?.hideLoading() }
                Timber.d(e, "Unable to get buildings by email")
            }
        }
    }

    /**
     * Back returns to the email screen with the email the sign-in started with.
     */
    fun navigateBack() {
        // If no sign-in email is stored, the email screen opens with an empty string.
        router.openEmail(sharedPreferences.getString("signin_email", null).orEmpty())
    }

    @Suppress("TooGenericExceptionCaught")
    fun handleNextClick(entity: SignUpEntity, isSso: Boolean, transactionUuid: String?) {
        // When isSignUpFlowUiUpdate is false, no network call is made and the router opens the
        // provider chooser, with a null transactionUuid turned into an empty string.
        if (isSignUpFlowUiUpdate()) {
            view?.showLoading()
            launchCoroutine {
                try {
                    // Only the SSO_DOMAIN_REQUIRED flow creates the SSO user; every other flow
                    // calls setBuildingFavorite for the chosen building, passing an empty string
                    // if its uuid is null.
                    if (getSignUpFlow() == SignUpFlow.SSO_DOMAIN_REQUIRED) {
                        val userInfo = SsoCreateUserInfoEntity(
                            entity.email,
                            entity.buildingUuid,
                            entity.firstName,
                            entity.lastName,
                            entity.isTermAccepted,
                            entity.isEmailAccepted
                        )
                        // A null email is sent as an empty string, and the result of the SSO call
                        // is not used here.
                        getAcceptPoliciesSingleSsoSignUp(entity.email ?: "", transactionUuid, userInfo)
                    } else {
                        buildingsPublicRepository.setBuildingFavorite(entity.buildingUuid ?: "", false)
                    }
                    withMainContext {
                        view?.hideLoading()
                        // The SSO flag and the transaction uuid, which may be null, go to the next
                        // screen in this bundle.
                        val data = bundleOf(
                            "sign_up_from_sso" to isSso,
                            "sign_up_sso_transaction_uuid" to transactionUuid
                        )
                        // This step runs only if the call above did not throw. A failed SSO call
                        // is rethrown as SsoAuthenticationException, lands in the catch below, and
                        // keeps the user on this screen.
                        proceedToNextScreen(entity, data)
                    }
                } catch (e: Throwable) {
                    Timber.d(e, "Can't set default building uuid")
                    withMainContext { view?.hideLoading() }
                }
            }
        } else {
            router.openChooseProvider(entity, isSso, transactionUuid.orEmpty())
        }
    }

    // Uses the V2 SSO endpoint when JWT token refresh endpoints are enabled
    private suspend fun getAcceptPoliciesSingleSsoSignUp(
        email: String,
        transactionUuid: String?,
        userInfo: SsoCreateUserInfoEntity
    ) = chooseSuspending(
        sharedPreferences.getBoolean("enable-jwt-token-refresh-endpoints", false),
        { getAcceptPoliciesSingleSsoSignUpV2(email, transactionUuid, userInfo) },
        { getAcceptPoliciesSingleSsoSignUpV1(email, transactionUuid, userInfo) }
    )

    /**
     * Turns the launchCoroutine call into a suspending result with suspendCoroutine. Each path
     * resumes the continuation exactly once, either with the link result or with an
     * SsoAuthenticationException that wraps the cause.
     */
    @Suppress("TooGenericExceptionCaught")
    private suspend fun getAcceptPoliciesSingleSsoSignUpV1(
        email: String,
        transactionUuid: String?,
        userInfo: SsoCreateUserInfoEntity
    ): SsoAuthenticateEntity = suspendCoroutine { continuation ->
        launchCoroutine {
            try {
                val result = ssoRepository.linkSsoUser(email, transactionUuid.orEmpty(), userInfo)
                // The token is stored and the SSO-authorized flag is set only when the result
                // carries a token. A result without a token is still returned to the caller.
                result.token?.let { token ->
                    tokenProvider.setToken(token)
                    sharedPreferences.edit().putBoolean("is_user_authorized_via_sso", true).apply()
                }
                continuation.resume(result)
            } catch (e: Throwable) {
                Timber.d(e, "Unable to authenticate with SSO")
                continuation.resumeWithException(
                    BaseSsoRepositoryImpl.SsoAuthenticationException("Unable to authenticate with SSO", e)
                )
            }
        }
    }

    /**
     * Works like the V1 path but calls createSsoUser. It does not pass the token to tokenProvider
     * and only sets the SSO-authorized flag when a token is present.
     */
    @Suppress("TooGenericExceptionCaught")
    private suspend fun getAcceptPoliciesSingleSsoSignUpV2(
        email: String,
        transactionUuid: String?,
        userInfo: SsoCreateUserInfoEntity
    ): SsoAuthenticateV2Entity = suspendCoroutine { continuation ->
        launchCoroutine {
            try {
                val result = ssoRepository.createSsoUser(email, transactionUuid.orEmpty(), userInfo)
                if (result.token != null) {
                    sharedPreferences.edit().putBoolean("is_user_authorized_via_sso", true).apply()
                }
                continuation.resume(result)
            } catch (e: Throwable) {
                Timber.d(e, "Unable to authenticate with SSO V2")
                continuation.resumeWithException(
                    BaseSsoRepositoryImpl.SsoAuthenticationException("Unable to authenticate with SSO V2", e)
                )
            }
        }
    }
}
