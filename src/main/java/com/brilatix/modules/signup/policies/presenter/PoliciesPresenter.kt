/*
 * Runs the terms-and-conditions step of sign-up: it loads the localized policy texts for the bound
 * view, records the user's acceptance on the server and then sends the user onward through the
 * router. Every server call runs in a coroutine, and each result is handed back through
 * withMainContext before the view is touched, with showLoading and hideLoading framing each call.
 * After acceptance, a login path navigates directly, while the sign-up paths either load buildings
 * for the email domain or create the account through SSO linking or a favorite building, followed
 * by a device-token upload. The view is held in a nullable field, so results that arrive after
 * unbindView are dropped.
 */
package com.brilatix.modules.signup.policies.presenter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.core.os.bundleOf
import com.google.firebase.messaging.FirebaseMessaging
import com.brilatix.R
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.resolveBranch
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.signup.v2.flow.SignUpFlow
import com.brilatix.entities.signup.v2.flow.SignUpScreen
import com.brilatix.entities.sso.SsoCreateUserInfoEntity
import com.brilatix.entities.userinfo.DeviceTokensRequestEntity
import com.brilatix.entities.userinfo.UserUpdateEntity
import com.brilatix.modules.signup.base.presenter.BaseSignUpPresenter
import com.brilatix.modules.signup.policies.contract.PoliciesContract
import com.brilatix.services.AuthRepository
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.SsoRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.utils.extensions.getFcmToken
import com.brilatix.utils.tokenprovider.TokenProvider
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import com.brilatix.app.data.sso.repositories.BaseSsoRepositoryImpl
import com.brilatix.core.utils.extensions.chooseSuspending
import kotlinx.coroutines.launch

class PoliciesPresenter @Inject constructor(
    internal val context: Context,
    internal val router: PoliciesContract.Router,
    private val localizedStringsProvider: LocalizedStringsProvider,
    private val userInfoRepository: UserInfoRepository,
    internal val buildingsPublicRepository: BuildingsPublicRepository,
    internal val tokenProvider: TokenProvider,
    internal val sharedPreferences: SharedPreferences,
    private val ssoRepository: SsoRepository,
    internal val authRepository: AuthRepository,
    private val trackRepository: TrackRepository,
    private val defaultModuleCustomizationsProvider: DefaultModuleCustomizationsProvider,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) :
    BaseSignUpPresenter(router, sharedPreferences, buildingsPublicRepository, trackRepository, defaultCoroutinesScope, defaultDispatchersProvider),
    PoliciesContract.Presenter {

    /**
     * Set by bindView and cleared by unbindView, and every use goes through a safe call, so late
     * callbacks do nothing once the view is gone.
     */
    internal var view: PoliciesContract.View? = null

    /**
     * The cast is unchecked at the type parameter, so binding a view that does not implement
     * PoliciesContract.View throws ClassCastException here.
     */
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        this.view = view as PoliciesContract.View
    }

    override fun unbindView() {
        view = null
    }

    /**
     * Tells the base sign-up presenter which screen of the flow this presenter serves.
     */
    override fun getCurrentScreen() = SignUpScreen.ACCEPT_TERMS_CONDITIONS

    /**
     * Asks the view for the localization keys and a building uuid, then loads those strings, and
     * the callback passes them to showPolicies. If no view is bound or the view returns no keys,
     * no strings are requested and nothing is shown.
     */
    override fun onViewCreated() {
        val pair = view?.run {
            val isCF = "northwind".uppercase(Locale.getDefault()) == "LAKESIDE"
            getLocalizationKeysAndBuildingUuid(useCustomEmailAcceptanceKey = isCF)
        }
        val keys = pair?.first
        val customPrivacyUrl = pair?.second

        keys?.let {
            localizedStringsProvider.loadStrings(keys = keys, callback = localeLoadCallback(customPrivacyUrl))
        }
    }

    // Registers this device's FCM token together with its Android id.
    suspend fun getUploadDeviceTokenSingle() = run {
        val fcmToken = FirebaseMessaging.getInstance().getFcmToken()
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // Both the token fetch and the registration can throw, and the exception reaches the
        // caller; the private goToNextScreen catches it and treats it as a failed account
        // creation.
        userInfoRepository.registerDeviceToken(DeviceTokensRequestEntity(fcmToken, deviceId))
    }

    /**
     * The subject string loads asynchronously, and the intent is built only if a view is still
     * bound when it arrives. The body is the default text when intentDescription is null or empty,
     * otherwise the text formatted with it; for example, null selects
     * auth_contact_us_body_default.
     */
    fun handleContactUsClick(intentDescription: String?) {
        var emailSubject: String?
        localizedStringsProvider.loadString("Email_marketing_subject_header") { emailSubjectTemp ->
            view?.run {
                emailSubject = emailSubjectTemp
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    defaultModuleCustomizationsProvider.applyCustomizations()
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("contact@mail.example"))
                    putExtra(Intent.EXTRA_SUBJECT, emailSubject)
                    putExtra(
                        Intent.EXTRA_TEXT,
                        resolveBranch(
                            showTrue = {
                                context.getString(R.string.auth_contact_us_body_default)
                            },
                            showFalse = {
                                context.getString(R.string.auth_contact_us_body_with_user_name, intentDescription)
                            }, condition = intentDescription.isNullOrEmpty()
                        )
                    )
                }
                launchIntent(intent)
            }
        }
    }

    /**
     * Used from the login path: once acceptance is saved, the router navigates with the
     * shared-element bundle and an empty map; if the update fails, nothing navigates.
     */
    fun handleNextClickInLogin(userUpdateEntity: UserUpdateEntity, sharedElements: Bundle) {
        acceptTerms(userUpdateEntity) {
            router.navigateWithSharedElements(emptyMap(), sharedElements)
        }
    }

    /**
     * Used from the updated sign-up path: once acceptance is saved, buildings are loaded for the
     * email domain of signUpEntity.
     */
    fun handleNextClickInUpdatedSignup(userUpdateEntity: UserUpdateEntity, signUpEntity: SignUpEntity?) {
        acceptTerms(userUpdateEntity) {
            loadBuildings(signUpEntity = signUpEntity)
        }
    }

    /**
     * The preference is read on each call and defaults to false, so the V1 flow runs unless
     * "enable-jwt-token-refresh-endpoints" has been stored as true. Loading is shown before either
     * flow starts.
     */
    fun register(signUpEntity: SignUpEntity) {
        if (sharedPreferences.getBoolean("enable-jwt-token-refresh-endpoints", false)) {
            view?.showLoading()
            launch {
                registerV2Flow(signUpEntity)
            }
        } else {
            view?.showLoading()
            launch {
                registerV1Flow(signUpEntity)
            }
        }
    }

    /**
     * Shared by both "next" handlers. onSuccess runs on the main context only after updateUser
     * returns; on failure the error is logged and loading is hidden, so the user stays on this
     * screen. Because runCatching also wraps the main-context block, an exception thrown by
     * onSuccess also ends up in onFailure.
     */
    private fun acceptTerms(userUpdateEntity: UserUpdateEntity, onSuccess: () -> Unit) {
        view?.showLoading()
        launch {
            runCatching {
                userInfoRepository.updateUser(userUpdateEntity, mapOf("signup_app_brand" to "NORTHWIND"))
                withMainContext {
                    view?.hideLoading()
                    onSuccess()
                }
            }.onFailure {
                Timber.d(it, "Unable to accept terms")
                withMainContext {
                    view?.hideLoading()
                }
            }
        }
    }

    private fun isScimOrCsvFlow() =
        getSignUpFlow() in listOf(
            SignUpFlow.SCIM,
            SignUpFlow.CSV_SSO_REQUIRED,
            SignUpFlow.CSV_SSO_OPTIONAL,
            SignUpFlow.CSV_SSO_OPTIONAL_CHOSEN_PROVIDER
        )

    /**
     * A null email or ssoTransactionUuid goes into the bundle as null on the direct path, but
     * becomes an empty string on the network path.
     */
    @SuppressLint("HardwareIds")
    fun goToNextScreen(email: String?, isSSO: Boolean, ssoTransactionUuid: String?, userUpdateEntity: UserUpdateEntity, signUpEntity: SignUpEntity) {
        // In the updated UI with a required SSO domain, the next screen gets its data straight
        // from this bundle with no network call; every other case shows loading and resolves the
        // next step in the private goToNextScreen (SSO link or building, then the device token).
        if (isSignUpFlowUiUpdate() && getSignUpFlow() == SignUpFlow.SSO_DOMAIN_REQUIRED) {
            proceedToNextScreen(signUpEntity,
                bundleOf(
                    "email" to email,
                    "sign_up_buildings" to userUpdateEntity.buildingsUuid,
                    "sign_up_guest" to false,
                    "sign_up_from_sso" to isSSO,
                    "sign_up_sso_transaction_uuid" to ssoTransactionUuid
                )
            )
        } else {
            view?.showLoading()
            // Positional order matters: ssoTransactionUuid fills the ssoToken parameter and email
            // fills ssoProvider.
            goToNextScreen(isSSO, ssoTransactionUuid.orEmpty(), email.orEmpty(), userUpdateEntity, signUpEntity)
        }
    }

    private fun loadBuildings(signUpEntity: SignUpEntity?) {
        val emailDomain = signUpEntity?.email?.run { substringAfterLast("@", this) } ?: ""

        view?.showLoading()
        launch {
            fetchBuildingsFor(emailDomain, signUpEntity)
        }
    }

    /**
     * Runs on defaultCoroutinesScope directly. The SSO link or building favorite must finish
     * before the device token is uploaded, and only when both succeed does onAccountCreated run;
     * any throw from either step is routed to onAccountCreationFailed.
     */
    private fun goToNextScreen(
        isSso: Boolean,
        ssoToken: String,
        ssoProvider: String,
        userUpdate: UserUpdateEntity,
        signUpEntity: SignUpEntity?
    ) {
        defaultCoroutinesScope.launch {
            try {
                chooseSuspending(isSso,
                    ifTrue = {
                        requestSsoAuthentication(ssoToken, ssoProvider, userUpdate)
                    },
                    ifFalse = {
                        buildingsPublicRepository.setBuildingFavorite(userUpdate.defaultBuildingUuid.orEmpty(), true)
                    }
                )
                getUploadDeviceTokenSingle()
                withMainContext {
                    onAccountCreated(signUpEntity)
                }
            } catch (e: Throwable) {
                Timber.d(e, "Unable to accept create account")
                withMainContext {
                    onAccountCreationFailed(e, signUpEntity)
                }
            }
        }
    }

    /**
     * Loading is hidden first. In the SCIM flow the buildings are then fetched by the full email,
     * and nothing further happens if signUpEntity is null; every other flow moves on with no extra
     * bundle.
     */
    private fun onAccountCreated(signUpEntity: SignUpEntity?) {
        view?.hideLoading()
        if (getSignUpFlow() == SignUpFlow.SCIM) {
            signUpEntity?.let {
                loadBuildingsByEmail(signUpEntity = it)
            }
        } else {
            proceedToNextScreen(signUpEntity, null)
        }
    }

    /**
     * Only an SsoAuthenticationException keeps the user here with an error; any other failure,
     * such as a failed favorite or token upload, still moves on to the next screen.
     */
    private fun onAccountCreationFailed(e: Throwable, signUpEntity: SignUpEntity?) {
        view?.hideLoading()
        if (e is BaseSsoRepositoryImpl.SsoAuthenticationException)
            view?.showSsoAuthenticationError()
        else
            proceedToNextScreen(signUpEntity, null)
    }

    /**
     * Links the SSO user (provider and transaction uuid) with the accepted policies; its token
     * becomes the session. Any failure is an SsoAuthenticationException, which keeps the user here.
     */
    private suspend fun requestSsoAuthentication(ssoToken: String, ssoProvider: String, userUpdate: UserUpdateEntity) {
        try {
            val result = ssoRepository.linkSsoUser(
                ssoProvider, ssoToken,
                SsoCreateUserInfoEntity(
                    ssoProvider, userUpdate.defaultBuildingUuid, userUpdate.firstName, userUpdate.lastName,
                    userUpdate.termsAccepted, userUpdate.emailAccepted
                )
            )
            // A null token is not an error: no session is stored and the SSO flag stays unset, yet
            // the caller still treats the step as successful.
            result.token?.let { token ->
                tokenProvider.setToken(token)
                sharedPreferences.edit().putBoolean("is_user_authorized_via_sso", true).apply()
            }
        } catch (e: Throwable) {
            // Wrapping every failure, including errors from setToken or the preference write, lets
            // onAccountCreationFailed tell SSO errors apart from all others by type alone.
            throw BaseSsoRepositoryImpl.SsoAuthenticationException("Unable to authenticate with SSO", e)
        }
    }

    /**
     * The buildings of the email's domain are handed to the next screen of the flow.
     */
    private suspend fun fetchBuildingsFor(emailDomain: String, signUpEntity: SignUpEntity?) {
        try {
            // On success the list is copied into an ArrayList before it goes into the bundle under
            // "sign_up_buildings". On failure the error is only logged and loading is hidden, so
            // the user stays on this screen.
            val buildings = authRepository.getBuildingsByEmail(emailDomain)
            withMainContext {
                view?.hideLoading()
                proceedToNextScreen(signUpEntity, bundleOf("sign_up_buildings" to ArrayList(buildings)))
            }
        } catch (e: Throwable) {
            Timber.d(e, "Unable to load buildings")
            withMainContext { view?.hideLoading() }
        }
    }

    /**
     * The strings arrive for the building the policies are shown for.
     */
    private fun localeLoadCallback(buildingUuid: String?): (Map<String, String>) -> Unit =
        { strings -> loadLocalization(strings, buildingUuid) }

    /**
     * Runs after onAccountCreated has already hidden loading, so hideLoading here only matters if
     * loading was shown again in between. A null email is queried as "".
     */
    private fun loadBuildingsByEmail(signUpEntity: SignUpEntity) {
        val email = signUpEntity.email
        defaultCoroutinesScope.launch {
            try {
                val buildings = authRepository.getBuildingsByEmail(email.orEmpty())
                val nextScreenBundle = bundleOf("sign_up_buildings" to buildings)
                withMainContext {
                    proceedToNextScreen(
                        signUpEntity = signUpEntity,
                        bundle = nextScreenBundle
                    )
                    // Loading is hidden after proceedToNextScreen has been called, while the view
                    // may still be bound.
                    view?.hideLoading()
                }
            } catch (e: Throwable) {
                withMainContext { view?.hideLoading() }
                Timber.d(e, "Unable to load buildings")
            }
        }
    }

    /**
     * The email parameter receives the building uuid from localeLoadCallback; the second argument
     * of showPolicies is true only when that value matches an entry in uuids, so null gives false.
     */
    private fun loadLocalization(pairs: Map<String, String>, email: String?) {
        view?.showPolicies(pairs, uuids.contains(email))
    }

    private fun getSupportDetailsLoggedOut(): String {
        return context.getString(
            R.string.support_details_format_logged_out,
            context.getString(R.string.app_name), "24.02.13"
        )
    }

    private fun getSupportDetailsLoggedIn(building: String): String {
        return context.getString(
            R.string.support_details_format_logged_in,
            context.getString(R.string.app_name), building, "24.02.13"
        )
    }

    /**
     * Loading is hidden before the view receives the sign-up data, so the view updates with no
     * spinner showing.
     */
    internal fun registerV1Done(signUpEntity: SignUpEntity) {
        view?.hideLoading()
        view?.updateSignUpData(signUpEntity)
    }


    companion object {
        /**
         * Fixed ids looked up by loadLocalization; membership alone decides the flag passed to
         * showPolicies.
         */
        private val uuids = arrayOf(
            "6a15238d-e5d0-44bf-9e14-0a65de8853c0",
            "db377f0d-5744-4635-9760-f26802892f5a",
            "4992c7e4-bb28-470d-836b-ff27dfac0b72",
            "98210520-993b-4deb-b35d-0371a7bc36cf",
            "555c8dd5-d721-4b72-8630-3998cb73d133",
            "793391b4-9514-448e-82c8-63f0edfe92cb",
            "8b02129b-2143-49da-b9e2-cb76e63a9691",
            "6fbe5ddd-1431-422a-b310-11e362f11ee1",
            "aeaa7f96-1b8b-4127-b4f6-ffe3b24fbdb0",
            "75417fd9-1e5f-4dbf-b002-bfb7d35380a2"
        )
    }
}
