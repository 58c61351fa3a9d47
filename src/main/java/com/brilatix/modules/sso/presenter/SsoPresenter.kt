/*
 * Drives an SSO sign-in screen: the domain of an email is looked up for its OIDC and SAML
 * providers, a chosen provider opens in a web view, and after a V1 sign-in the user info, theme
 * and buildings are gathered for the splash screen. Work runs in coroutines started through
 * CommonPresenter, and results go back to the bound view on the main context. Every view call goes
 * through a nullable reference, so it does nothing once unbindView has run. loadData has to come
 * first, because handleDomains stores the transaction uuid that signInWithSso reads as
 * redirectUrl. SharedPreferences flags choose the V1 or V2 sign-in block and the splash version,
 * and decide whether the sign-up flow is saved.
 */
package com.brilatix.modules.sso.presenter

import android.content.Intent
import android.graphics.Bitmap
import android.content.SharedPreferences
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.jwt.SsoAuthFailureType
import com.brilatix.entities.signup.v2.flow.SignUpFlow
import com.brilatix.entities.sso.SsoAuthenticateEntity
import com.brilatix.entities.sso.SsoUserNameEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.splash.v1.view.SplashV1Fragment
import com.brilatix.modules.splash.v2.view.SplashV2Fragment
import com.brilatix.entities.sso.SsoCreateUserInfoEntity
import com.brilatix.entities.sso.SsoDomainProviderEntity
import com.brilatix.modules.sso.contract.SsoContract
import com.brilatix.modules.sso.router.SsoRouter
import com.brilatix.modules.webview.sso.SsoWebViewActivity
import com.brilatix.services.AuthRepository
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.SsoRepository
import com.brilatix.services.ThemeRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import retrofit2.HttpException
import timber.log.Timber
import javax.inject.Inject

/**
 * trackRepository is not kept as a property; it is only passed on to CommonPresenter along with
 * the scope and dispatchers.
 */
class SsoPresenter @Inject constructor(
    internal val ssoRepository: SsoRepository,
    internal val authRepository: AuthRepository,
    private val localizationProvider: LocalizedStringsProvider,
    internal val router: SsoRouter,
    private val tokenProvider: TokenProvider,
    private val userInfoRepository: UserInfoRepository,
    internal val sharedPreferences: SharedPreferences,
    private val themeRepository: ThemeRepository,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    trackRepository: TrackRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository),
    SsoContract.Presenter {

    internal var view: SsoContract.View? = null
    /**
     * Stays null until handleDomains runs; signInWithSso then passes an empty string in its place.
     */
    internal var redirectUrl: String? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement SsoContract.View leaves the presenter unbound, so later
        // view calls do nothing.
        this.view = view as? SsoContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun onViewCreated() {
        // With no view bound the keys are null and nothing is loaded; the callback updates
        // whichever view is bound when the strings arrive.
        loadLocalization(view?.getLocalizationKeys())
        trackScreen(TrackScreensV2.AUTH_SSO_SIGN_IN)
    }

    override fun onViewDestroyed() {
    }

    override fun loadLocalization(localizationKeys: MutableList<String>?) {
        localizationKeys?.let { keys ->
            localizationProvider.loadStrings(keys) {
                view?.setLocalization(it)
            }
        }
    }

    fun loadData(email: String) {
        view?.showLoading()
        launchCoroutine(
            {
                try {
                    val source = email.substring(email.indexOf("@") + 1, email.length)
                    val domain = loadSsoDomains(source)

                    withMainContext {
                        // Any failure, including a response with no body, ends in
                        // handleDomainError instead, which also hides the loading state.
                        handleDomains(domain)
                    }
                } catch (throwable: Throwable) {
                    Timber.d(throwable, "Unable to load domains")
                    withMainContext {
                        handleDomainError()
                    }
                }
            })
    }

    // the response body is required, otherwise the HTTP response is raised as an error
    private suspend fun loadSsoDomains(domain: String): SsoDomainProviderEntity {
        val response = ssoRepository.loadSsoConfig(domain)
        return response.body() ?: throw HttpException(response)
    }

    fun checkBuildingsByDomain(email: String, token: String?, isSignUp: Boolean) {
        val domain = email.substringAfter("@")

        view?.showLoading()

        launchCoroutine(
            {
                try {
                    // Each first call suspends until a matching emission arrives; a flow that
                    // completes without one throws, which leads to the auth failure below.
                    val resourceUserInfo = userInfoRepository.observeUserInfo()
                        .first { isResourceLoaded(it) }
                    // The theme is looked up by the uuid of the public building details, or by an
                    // empty string when that uuid is null.
                    val theme = themeRepository.observeTheme(buildingsPublicRepository.loadBuildingDetails().uuid.orEmpty())
                        .first { isResourceLoaded(it) }
                    // Buildings need a SUCCESS status, while user info and theme also accept a
                    // non-loading result that carries data, such as an error with cached data.
                    val userBuildings = buildingsPublicRepository.observeBuildings()
                        .first { isResourceSuccessful(it) }
                    // the splash that follows gets what was loaded here
                    withMainContext {
                        // With no theme data nothing is shown, though the loading state is still
                        // hidden in finally.
                        theme.data?.let {
                            view?.showThemeAndHomeData(it, PreloadedHomeData(resourceUserInfo.data, userBuildings.data, it))
                        }
                    }
                } catch (throwable: Throwable) {
                    Timber.d(throwable, "Unable to load buildings")
                    withMainContext {
                        view?.showAuthFailure(SsoAuthFailureType.fromThrowable(throwable))
                    }
                } finally {
                    // Runs after both success and failure, so the loading indicator never stays on
                    // screen.
                    withMainContext {
                        hideLoading()
                    }
                }
            }
        )
    }

    fun signInWithSso(email: String?, isSignUp: Boolean) {
        view?.showLoading()

        val updatedEmail = email.orEmpty()
        val redirect = redirectUrl.orEmpty()

        // Sign-up takes its own coroutine and skips both sign-in blocks below.
        if (isSignUp) {
            view?.showLoading()

            launchCoroutine { signUpWithSso(updatedEmail, redirect) }

            return
        }


        val entity = SsoCreateUserInfoEntity()
        // The stored flag picks the V2 block and defaults to V1 when it is absent.
        if (sharedPreferences.getBoolean("enable-jwt-token-refresh-endpoints", false)
        ) {
            launchCoroutine { signInWithSsoV2Block(updatedEmail, redirect, entity) }
        } else {
            launchCoroutine { signInWithSsoV1Block(updatedEmail, redirect, entity) }
        }
    }

    // shows the domain's providers; its transaction uuid is kept for the SSO steps that follow
    internal fun handleDomains(domain: SsoDomainProviderEntity) {
        redirectUrl = domain.transactionUuid
        view?.hideLoading()
        view?.showSsoProviders(domain.oidcProviders.orEmpty(), domain.samlProviders.orEmpty(), domain.ssoRequired)
    }

    internal fun handleDomainError() {
        view?.hideLoading()
        view?.showAuthFailure(SsoAuthFailureType.UNKNOWN)
    }

    // V1 links the existing user: like V2, a response without a token is an UNKNOWN failure
    internal suspend fun signInWithSsoV1Success(ssoAuthResponse: SsoAuthenticateEntity, tenantId: String, emailAddress: String) {
        if (ssoAuthResponse.token != null) {
            // The SSO flag is saved before the building check starts, whether or not that check
            // succeeds.
            sharedPreferences.edit().putBoolean("is_user_authorized_via_sso", true).apply()
            checkBuildingsByDomain(tenantId, emailAddress, true)
        } else {
            view?.showAuthFailure(SsoAuthFailureType.UNKNOWN)
        }
    }

    internal suspend fun signInWithSsoV1Failure(throwable: Throwable) {
        Timber.d(throwable, "Unable to sign in with SSO V1")
        // The loading state is hidden here before the failure type derived from the throwable is
        // shown.
        view?.hideLoading()
        view?.showAuthFailure(SsoAuthFailureType.fromThrowable(throwable))
    }

    // a step of the SSO sign-up that touches the view runs on the main thread
    internal suspend fun runSsoStep(step: suspend () -> Unit) = withMainContext { step() }

    // the stored user's info with the names the SSO provider gave; null when it cannot be loaded
    internal suspend fun getUserInfoEntity(ssoUserName: SsoUserNameEntity?): UserInfoEntity? = try {
        userInfoRepository.loadUserSettings().let {
            // Provider names win only where present: stored "Ann"/"Lee" with provider first name
            // "Anna" and no last name gives "Anna"/"Lee".
            it.copy(firstName = ssoUserName?.firstName ?: it.firstName, lastName = ssoUserName?.lastName ?: it.lastName)
        }
    } catch (throwable: Throwable) {
        Timber.d(throwable, "Unable to load user info")
        null
    }

    // the stored loading-animation flag picks the V2 splash, as after a password sign-in
    fun showSplashV1OrV2(backgroundBitmap: Bitmap?, logoBitmap: Bitmap?, homeData: PreloadedHomeData?) {
        // When the flag is absent the V1 splash is used; the loaded bitmaps and home data travel
        // as fragment arguments.
        val splash = if (sharedPreferences.getBoolean("show-loading-animation", false)) SplashV2Fragment() else SplashV1Fragment()
        splash.arguments = bundleOf("backroundBitmap" to backgroundBitmap, "logoBitmap" to logoBitmap, "preloaded_home_data" to homeData)
        router.fragment.navigateTo(splash)
    }

    private fun isResourceSuccessful(resource: Resource<*>): Boolean {
        // Requires both a SUCCESS status and data, which is stricter than isResourceLoaded.
        return resource.status == Status.SUCCESS && resource.data != null
    }

    /**
     * An ERROR resource still counts as loaded when it carries data.
     */
    private fun isResourceLoaded(resource: Resource<*>) =
        resource.data != null && resource.status != Status.LOADING

    private fun hideLoading() {
        view?.hideLoading()
    }

    // this will set an enum value that is used for UI
    fun saveSignUpFlow(newValue: SignUpFlow) {
        // When this flag is off the call changes nothing, so loadSignUpFlow keeps returning the
        // earlier value.
        if (sharedPreferences.getBoolean("Sign-Up-Flow-UI-Update", false)) {
            sharedPreferences.edit().putString("sign_up_flow", newValue.name)
                .apply()
        }
    }

    // updates the saved sign-up flow, then opens the SSO web view
    fun openSsoWebView(
        url: String,
        redirectUrl: String,
        openInGeckoWebView: Boolean?,
        getSsoLoginFragmentActivityResult: ActivityResultLauncher<Intent>
    ) {
        // CSV_SSO_OPTIONAL moves to its chosen-provider value, a null flow saves
        // SSO_OPTIONAL_CHOSEN_PROVIDER, and every other flow stays as it is.
        when (loadSignUpFlow()) {
            SignUpFlow.CSV_SSO_OPTIONAL -> saveSignUpFlow(SignUpFlow.CSV_SSO_OPTIONAL_CHOSEN_PROVIDER)
            SignUpFlow.SSO_DOMAIN_REQUIRED -> Unit
            null -> saveSignUpFlow(SignUpFlow.SSO_OPTIONAL_CHOSEN_PROVIDER)
            else -> Unit
        }

        // requireActivity throws if the router's fragment is not attached to an activity at this
        // point.
        val intent = SsoWebViewActivity.createIntent(
            router.fragment.requireActivity(),
            bundleOf(
                "SsoWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
                "SsoWebViewFragment.ARGUMENT_REDIRECT_URL_TO_LOAD" to redirectUrl,
                "SsoWebViewFragment.ARGUMENT_USE_GECKO_WEB_ENGINE" to openInGeckoWebView
            )
        )

        // The web view's result comes back through the callback registered with this launcher, not
        // through this presenter.
        getSsoLoginFragmentActivityResult.launch(intent)
    }

    fun loadSignUpFlow(): SignUpFlow? {
        val flowString =
            sharedPreferences.getString("sign_up_flow", "")

        // A missing key reaches SignUpFlow.fromString as an empty string; a null result is what
        // makes openSsoWebView save SSO_OPTIONAL_CHOSEN_PROVIDER.
        return SignUpFlow.fromString(flowString)
    }

    companion object
}
