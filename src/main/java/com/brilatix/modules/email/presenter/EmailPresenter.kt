/*
 * Drives the email-entry step of sign-in and sign-up: it checks a typed address against the auth
 * endpoints and routes to the password, SSO or sign-up screen, or shows a dialog. validateEmail
 * picks the V1 or V2 check from the "Sign-Up-Flow-UI-Update" preference and runs it in a
 * coroutine. The response code or body then leads to checkSsoDomains, checkGuestBuildings or
 * checkBuildingsByDomain, and each of these ends in a router call or a view dialog. Shared state
 * is the nullable view, set by bindView and cleared by unbindView, plus SharedPreferences, which
 * hold the chosen sign-up flow and the entered email. Every view call uses a safe call, so results
 * that arrive after unbindView are dropped.
 */
package com.brilatix.modules.email.presenter

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import com.brilatix.R
import com.brilatix.app.data.signup.entities.SignUpResponse
import com.brilatix.app.data.signup.entities.SignUpResponseWithObjectMessage
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.isNetworkAvailable
import com.brilatix.entities.auth.SignupBuildingEntity
import com.brilatix.entities.signup.v2.UserCreatorEntity
import com.brilatix.entities.signup.v2.flow.SignUpFlow
import com.brilatix.entities.sso.SsoDomainProviderEntity
import com.brilatix.modules.email.contract.EmailContract
import com.brilatix.services.AuthRepository
import com.brilatix.services.SsoRepository
import com.brilatix.services.TrackRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

/**
 * launch, withMainContext and trackScreen are used unqualified and are not declared here, so they
 * come from CommonPresenter, which gets the scope, dispatchers and tracking repository passed in
 * below.
 */
class EmailPresenter @Inject constructor(
    private val router: EmailContract.Router,
    private val authRepository: AuthRepository,
    private val defaultModuleCustomizationsProvider: DefaultModuleCustomizationsProvider,
    private val context: Context,
    private val localizationProvider: LocalizedStringsProvider,
    private val ssoRepository: SsoRepository,
    private val sharedPreferences: SharedPreferences,
    private val tokenProvider: TokenProvider,
    private val fontsProvider: FontsProvider,
    trackRepository: TrackRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), EmailContract.Presenter {

    /**
     * Null before bindView and after unbindView; callbacks and coroutines that finish later reach
     * the view only while this is set.
     */
    private var view: EmailContract.View? = null

    /**
     * Only logs, and shows nothing to the user. The error body is read into a string once and both
     * parse attempts reuse it, because an OkHttp body can only be consumed once. The first attempt
     * expects a string message; if that parse throws, the second expects a message object with an
     * error field. If both fail, only the second exception is logged.
     */
    private fun logSignUpError(response: Response<*>) {
        response.errorBody()?.string()?.let {
            try {
                val signUpResponse = Moshi
                    .Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build().adapter(SignUpResponse::class.java).fromJson(it)
                Timber.d(signUpResponse?.message)
            } catch (e: Exception) {
                try {
                    val signUpResponseWithObjectMessage = Moshi
                        .Builder()
                        .add(KotlinJsonAdapterFactory())
                        .build()
                        .adapter(SignUpResponseWithObjectMessage::class.java)
                        .fromJson(it)
                    Timber.d(signUpResponseWithObjectMessage?.message?.error)
                } catch (e: Exception) {
                    Timber.i(e)
                }
            }
        }
    }

    /**
     * Refreshes the session only when the "public-app" preference is true, and any failure yields
     * false. Because it never throws, checkGuestBuildings then falls back to the retry dialog
     * instead of routing directly.
     */
    private suspend fun isPublicApp(): Boolean = try {
        val isPublic = if (sharedPreferences.getBoolean("public-app", false)) {
            authRepository.refreshSession().isPublic
        } else false
        isPublic
    } catch (throwable: Throwable) {
        Timber.d(throwable, "Unable to get app config")
        false
    }

    /**
     * A null body is turned into an HttpException, so callers handle missing config and network
     * failures in the same catch block.
     */
    private suspend fun loadSsoDomains(domain: String): SsoDomainProviderEntity {
        val response = ssoRepository.loadSsoConfig(domain)
        return response.body() ?: throw HttpException(response)
    }

    /**
     * Unchecked cast: a view that does not implement EmailContract.View throws ClassCastException
     * here.
     */
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        this.view = view as EmailContract.View
    }

    /**
     * Resets auth-related state each time the screen is created: tokens, the SSO-authorized
     * marker, per-building flags and fonts. The localization request runs first, so the view
     * should already be bound.
     */
    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        tokenProvider.clear()
        // A single editor batches every removal, and apply at the end writes them in one step.
        val editor = sharedPreferences.edit()
        editor.remove("is_user_authorized_via_sso")
        // Drop all per-building "already shown" flags
        sharedPreferences.all.keys.filter { key ->
            key.startsWith("preference_key_building") && key.contains("already_shown")
        }.forEach { key -> editor.remove(key) }
        editor.apply()
        fontsProvider.reset()
        trackScreen(TrackScreensV2.AUTH_ENTER_EMAIL)
    }

    override fun onViewDestroyed() {

    }

    override fun unbindView() {
        this.view = null
    }

    /**
     * A null key list does nothing; the loaded strings go to the view only if it is still bound
     * when the callback fires.
     */
    override fun loadLocalization(localizationKeys: List<String>?) {
        localizationKeys?.let {
            localizationProvider.loadStrings(it) { loadedStrings ->
                view?.setLocalization(loadedStrings)
            }
        }
    }

    /**
     * The intent is built inside the subject-string callback, so if the view is unbound by then,
     * nothing is launched.
     */
    override fun handleCreateAccountClick() {
        localizationProvider.loadString(KEY_EMAIL_SUBJECT_SIGNIN_ISSUE) { subject ->
            view?.let { view ->
                val sendIntent = Intent(Intent.ACTION_SENDTO)
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email clients.
                sendIntent.data = Uri.parse("mailto:")
                defaultModuleCustomizationsProvider.applyCustomizations()
                sendIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("contact@mail.example"))
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    context.getString(
                        R.string.support_details_format_logged_out,
                        context.getString(R.string.app_name),
                        "24.02.13"
                    )
                )
                val chooserIntent = Intent.createChooser(
                    sendIntent,
                    context.getString(R.string.Contact_Us)
                )
                view.launchIntent(chooserIntent)
            }
        }
    }

    /**
     * Both branches differ only in V1 versus V2. When offline, the no-connection error is shown
     * and no loading indicator appears. Otherwise loading is shown here, and the chosen validate
     * method hides it on success and on failure.
     */
    override fun validateEmail(email: String) {
        val ssoFlow = sharedPreferences.getBoolean("Sign-Up-Flow-UI-Update", false)
        if (ssoFlow) {
            if (context.isNetworkAvailable()) {
                view?.showLoading()
                launch {
                    validateEmailV2(email)
                }
            } else view?.showNoConnectionError()
        } else {
            if (context.isNetworkAvailable()) {
                view?.showLoading()
                launch {
                    validateEmailV1(email)
                }
            } else view?.showNoConnectionError()
        }
    }

    /**
     * Writes only while the UI-update flag is on, so in V1 mode the flows chosen downstream are
     * not persisted. The enum is stored by its name.
     */
    private fun saveSignUpFlow(signUpFlowValue: SignUpFlow) {
        if (sharedPreferences.getBoolean("Sign-Up-Flow-UI-Update", false)) {
            sharedPreferences.edit()
                .putString("sign_up_flow", signUpFlowValue.name)
                .apply()
        }
    }

    /**
     * Status mapping: 200 goes to the sign-up path via SSO check with isSignUp true, 401 to the
     * guest building lookup, 403 to the sign-in path. Any other code is only logged after loading
     * is hidden.
     */
    private suspend fun validateEmailV1(email: String) {
        try {
            val response = authRepository.signUpLegacy(email)
            withMainContext {
                view?.hideLoading()
                when (response.code()) {
                    200 -> {
                        checkSsoDomains(email, true)
                    }
                    401 -> {
                        checkGuestBuildings(email)
                    }
                    403 -> {
                        checkSsoDomains(email, false)
                    }
                    else -> {
                        logSignUpError(response)
                    }
                }
            }
        } catch (throwable: Throwable) {
            Timber.d(throwable, "Unable to validate email")
            withMainContext {
                view?.hideLoading()
            }
        }
    }

    /**
     * Branches on body fields in order, and the first match wins. For example, a body with
     * deactivated true and createdBy USER is only logged. The 401 check inside the body block is
     * reached only when no createdBy case matches.
     */
    private suspend fun validateEmailV2(email: String) {
        try {
            val response = authRepository.signUpV2(email)
            withMainContext {
                view?.hideLoading()
                response.body()?.let { signupInfo ->
                    when {
                        signupInfo.deactivated -> {
                            logSignUpError(response)
                        }
                        signupInfo.createdBy == UserCreatorEntity.SCIM -> {
                            saveSignUpFlow(SignUpFlow.SCIM)
                            checkBuildingsByDomain(email, SignUpFlow.SCIM)
                        }
                        signupInfo.createdBy == UserCreatorEntity.UPLOAD -> {
                            if (signupInfo.confirmed) {
                                checkSsoDomains(email, false)
                            } else {
                                val domain = email.substring(email.indexOf("@") + 1)
                                val ssoDomainProviderEntity = loadSsoDomains(domain)
                                // SSO counts as available if either provider list is non-empty;
                                // null lists count as empty.
                                val ssoSignInFlag = !ssoDomainProviderEntity.oidcProviders
                                    .isNullOrEmpty() || !ssoDomainProviderEntity.samlProviders
                                    .isNullOrEmpty()
                                // ssoRequired true wins over provider presence. For example,
                                // ssoRequired null with one OIDC provider gives CSV_SSO_OPTIONAL,
                                // and no providers give CSV.
                                val signUpFlow: SignUpFlow = when {
                                    ssoDomainProviderEntity.ssoRequired == true -> {
                                        SignUpFlow.CSV_SSO_REQUIRED
                                    }
                                    ssoSignInFlag -> {
                                        SignUpFlow.CSV_SSO_OPTIONAL
                                    }
                                    else -> {
                                        SignUpFlow.CSV
                                    }
                                }
                                saveSignUpFlow(signUpFlow)
                                // Routes with no buildings and enabled false; the CSV flows skip
                                // the building lookup.
                                routeToBuildings(email, emptyList(), false, signUpFlow)
                            }
                        }
                        signupInfo.createdBy == UserCreatorEntity.USER -> {
                            checkSsoDomains(email, false)
                        }
                        signupInfo.createdBy == UserCreatorEntity.SSO -> {
                            checkSsoDomains(email, false)
                        }
                        // A DNE creator or a false email flag is treated as a new sign-up.
                        signupInfo.createdBy == UserCreatorEntity.DNE || !signupInfo.email -> {
                            checkSsoDomains(email, true)
                        }
                        response.code() == 401 -> {
                            checkGuestBuildings(email)
                        }
                        else -> {
                            logSignUpError(response)
                        }
                    }
                } ?: kotlin.run {
                    if (response.code() == 401) {
                        checkGuestBuildings(email)
                    } else {
                        logSignUpError(response)
                    }
                }
            }
        } catch (throwable: Throwable) {
            // Also catches failures from loadSsoDomains in the unconfirmed-UPLOAD branch; loading
            // is hidden and the error is only logged.
            withMainContext {
                view?.hideLoading()
            }
            Timber.d(throwable, "Unable to validate email with V2 endpoint")
        }
    }

    /**
     * Queries the domain's SSO config only when the view reports its SSO sign-in flag. With
     * isSignUp true the non-SSO result is the STANDARD flow plus a building lookup; with false it
     * is the password screen.
     */
    private fun checkSsoDomains(email: String, isSignUp: Boolean) {
        if (view?.getSsoSignInFlag() == true) {
            view?.showLoading()
            launch {
                try {
                    val domain = email.substring(email.indexOf("@") + 1)
                    val ssoDomainProviderEntity = loadSsoDomains(domain)
                    withMainContext {
                        view?.hideLoading()
                    }
                    val isSsoAvailable = !ssoDomainProviderEntity.oidcProviders
                        .isNullOrEmpty() || !ssoDomainProviderEntity.samlProviders
                        .isNullOrEmpty()
                    // When providers exist, sign-ups record SSO_DOMAIN_REQUIRED and both modes go
                    // to the SSO screen.
                    if (isSsoAvailable) {
                        if (isSignUp) saveSignUpFlow(SignUpFlow.SSO_DOMAIN_REQUIRED)
                        view?.showEmailError(email)
                        router.navigateToSso(email, isSignUp)
                    } else if (isSignUp) {
                        withMainContext {
                            saveSignUpFlow(SignUpFlow.STANDARD)
                            checkBuildingsByDomain(email, null)
                        }
                    } else {
                        proceedWithEmail(email)
                    }
                } catch (throwable: Throwable) {
                    Timber.d(throwable, "Unable to load domains")
                    withMainContext {
                        view?.hideLoading()
                        if (isSignUp) {
                            saveSignUpFlow(SignUpFlow.STANDARD)
                            checkBuildingsByDomain(email, null)
                        } else {
                            proceedWithEmail(email)
                        }
                    }
                }
            }
        } else {
            if (isSignUp) {
                saveSignUpFlow(SignUpFlow.STANDARD)
                checkBuildingsByDomain(email, null)
            } else proceedWithEmail(email)
        }
    }

    /**
     * Every route in this presenter first passes the email to view.showEmailError before the
     * router call.
     */
    private fun proceedWithEmail(email: String) {
        view?.showEmailError(email)
        router.navigateToPassword(email)
    }

    /**
     * Records the GUEST flow when the flag is on and stores the email, then routes with enabled
     * true, unlike the domain-based path.
     */
    private fun proceedWithBuildings(email: String, buildings: List<SignupBuildingEntity>) {
        if (sharedPreferences.getBoolean("Sign-Up-Flow-UI-Update", false)) {
            saveSignUpFlow(SignUpFlow.GUEST)
        }
        sharedPreferences.edit().putString("signin_email", email).apply()
        routeToBuildings(email, buildings, true, null)
    }

    private fun routeToBuildings(
        email: String,
        buildings: List<SignupBuildingEntity>,
        enabled: Boolean,
        signUpFlow: SignUpFlow?
    ) {
        view?.showEmailError(email)
        router.navigateToSignUp(email, buildings, enabled, signUpFlow)
    }

    private fun checkGuestBuildings(email: String) {
        val domain = email.substringAfter("@", email)
        launch {
            try {
                // isPublicApp swallows its own errors, so only a fetchSignUpFields failure reaches
                // the catch, and that failure is only logged.
                val isPublic = isPublicApp()
                val buildings = authRepository.fetchSignUpFields()
                withMainContext {
                    // No buildings shows a dialog with the domain. A public app routes at once;
                    // otherwise routing waits for the retry dialog's action.
                    if (buildings.isEmpty()) {
                        view?.let { view ->
                            defaultModuleCustomizationsProvider.applyCustomizations()
                            view.showDialogMessage(domain, "contact@mail.example")
                        }
                    } else {
                        if (isPublic) {
                            proceedWithBuildings(email, buildings)
                        } else {
                            view?.showRetryDialog { proceedWithBuildings(email, buildings) }
                        }
                    }
                }
            } catch (throwable: Throwable) {
                Timber.d(throwable, "Unable to load guest buildings")
            }
        }
    }

    /**
     * The email is saved before the request, so it stays stored even if the lookup fails. The
     * request is sent the domain, not the full address.
     */
    private fun checkBuildingsByDomain(email: String, flow: SignUpFlow?) {
        val domain = email.substringAfter("@", email)
        sharedPreferences.edit().putString("signin_email", email).apply()
        launch {
            try {
                val buildings = authRepository.getBuildingsByEmail(domain)
                withMainContext {
                    if (buildings.isEmpty()) {
                        view?.let { view ->
                            defaultModuleCustomizationsProvider.applyCustomizations()
                            view.showDialogMessage(domain, "contact@mail.example")
                        }
                    } else {
                        // Passes flow through unchanged: null for STANDARD sign-ups, SCIM from the
                        // V2 path.
                        routeToBuildings(email, buildings, false, flow)
                    }
                }
            } catch (throwable: Throwable) {
                Timber.d(throwable, "Unable to load buildings list")
            }
        }
    }

    companion object {
        /**
         * Localization key for the subject line of the support email built in
         * handleCreateAccountClick.
         */
        const val KEY_EMAIL_SUBJECT_SIGNIN_ISSUE = "support_email_subject_sign_in_issue"
    }
}
