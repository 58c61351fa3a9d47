/*
 * Drives the password sign-in screen: it logs the user in through one of two authentication paths
 * chosen by a stored flag, then registers the device's push token and preloads user info,
 * buildings and a theme before the view asks to go home. Each load step is a coroutine launched in
 * the shared scope that starts the next one through a callback, so the order is token upload, user
 * info, buildings, theme. Results are cached in fields and handed to the router as
 * PreloadedHomeData. Every view call goes through a nullable reference, so bindView must come
 * first, and after unbindView those calls do nothing.
 */
package com.brilatix.modules.password.presenter

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.provider.Settings

import com.google.firebase.messaging.FirebaseMessaging
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.isNetworkAvailable
import com.brilatix.entities.forgotpassword.EmailRequestEntity
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.userinfo.DeviceTokensRequestEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.password.contract.PasswordContract
import com.brilatix.services.AuthRepository
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.ForgotPasswordRepository
import com.brilatix.services.ThemeRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.utils.extensions.getFcmToken

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

import javax.inject.Inject

class PasswordPresenter @Inject constructor(
        private val context: Context,
        internal val router: PasswordContract.Router,
        private val authRepository: AuthRepository,
        private val themeRepository: ThemeRepository,
        private val buildingsPublicRepository: BuildingsPublicRepository,
        private val forgotPasswordRepository: ForgotPasswordRepository,
        private val userInfoRepository: UserInfoRepository,
        private val localizationProvider: LocalizedStringsProvider,
        private val sharedPreferences: SharedPreferences,
        trackRepository: TrackRepository,
        private val defaultCoroutinesScope: CoroutineScope,
        private val defaultDispatchersProvider: DispatchersProvider
) : PasswordContract.Presenter, CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository) {

    /**
     * Set by bindView and cleared by unbindView; every use is a safe call, so results that arrive
     * with no view bound change nothing on screen.
     */
    private var view: PasswordContract.View? = null
    /**
     * These cached results feed navigateToHome; each stays null until its load reports data,
     * though theme is also set when its load reports an error.
     */
    private var userInfo: UserInfoEntity? = null
    private var buildings: List<BuildingEntity>? = null
    private var theme: ThemeEntity? = null

    /**
     * The cast throws ClassCastException when the bound view is not a PasswordContract.View.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        this.view = view as PasswordContract.View
    }

    /**
     * With null keys nothing is requested; otherwise the provider's callback passes the loaded
     * strings to the view, if one is still bound.
     */
    override fun loadLocalization(localizationKeys: List<String>?) {
        localizationKeys?.let {
            localizationProvider.loadStrings(localizationKeys) {
                view?.setLocalization(it)
            }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        trackScreen(TrackScreensV2.AUTH_WELCOME_BACK)
    }

    fun handleForgotPasswordClick(email: String) {
        // The router opens only after the reset email request returns without throwing; a failure
        // is only logged and leaves the user on this screen.
        launch {
            try {
                forgotPasswordRepository.sendResetEmail(EmailRequestEntity(email))
                router.navigateToUrl(email)
            } catch (throwable: Throwable) {
                Timber.d(throwable, "Unable to handle forgot password click")
            }
        }
    }

    fun login(email: String, password: String) {
        // The stored sign-in email is removed before every attempt, whichever login path runs.
        sharedPreferences.edit().remove("signin_email").apply()
        // The flag defaults to false, so when it was never stored the flow-based V1 login runs.
        if (sharedPreferences.getBoolean("enable-jwt-token-refresh-endpoints", false)) {
            view?.showLoading()
            loginV2(email, password)
        } else {
            view?.showLoading()
            loginV1(email, password)
        }
    }

    private fun loginV1(email: String, password: String) = launch {
        try {
            // Only SUCCESS with non-null data and ERROR act here; other statuses, such as an
            // in-progress one, are ignored. Every SUCCESS emission that carries data starts the
            // post-login chain again.
            authRepository.observeLogin(email, password).collect {
                when (it.status) {
                    Status.SUCCESS -> it.data?.let {
                        handleSuccessfulAuthorization()
                    }
                    // handleError touches the view, so it is switched onto the main context.
                    Status.ERROR -> withMainContext {
                        handleError(it.error, "Error while authoring user V1")
                    }
                    else -> {}
                }
            }
        } catch (throwable: Throwable) {
            withMainContext {
                handleError(throwable, "Unable to authorize user V1")
            }
        }
    }

    private fun loginV2(email: String, password: String) = launch {
        try {
            // This suspend call returns on success and throws on failure, so reaching the next
            // line means the user is authorized.
            authRepository.authenticateWithCode(email, password)
            handleSuccessfulAuthorization()
        } catch (throwable: Throwable) {
            withMainContext {
                handleError(throwable, "Unable to authorize user V2")
            }
        }
    }

    private fun handleSuccessfulAuthorization() {
        launch {
            try {
                val token = FirebaseMessaging.getInstance().getFcmToken()
                // ANDROID_ID pairs the push token with this device in the registration request.
                val deviceId = Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                userInfoRepository.registerDeviceToken(DeviceTokensRequestEntity(token, deviceId))
            } catch (throwable: Throwable) {
                Timber.d(throwable, "Token is not uploaded")
            } finally {
                // This finally block runs whether or not the token upload threw, so user info and
                // content load once, after a failed upload as after a successful one.
                withMainContext {
                    loadUserInfo {
                        loadContent()
                    }
                }
            }
        }
    }

    private fun loadUserInfo(onLoaded: () -> Unit) = launch {
        try {
            // A SUCCESS caches the user info and continues the chain. An ERROR emission clears the
            // password and stops the chain there. A thrown exception still continues the chain,
            // without new user info.
            userInfoRepository.observeUserInfo().collect {
                when (it.status) {
                    Status.SUCCESS -> {
                        userInfo = it.data
                        withMainContext {
                            onLoaded()
                        }
                    }
                    Status.ERROR -> {
                        Timber.d(it.error, "Error while loading user info")
                        withMainContext {
                            view?.clearPassword()
                        }
                    }
                    else -> {}
                }
            }
        } catch (throwable: Throwable) {
            Timber.d(throwable, "Unable to load user info")
            withMainContext {
                onLoaded()
            }
        }
    }

    private fun loadContent() {
        loadBuildings {
            loadTheme {
                view?.applyTheme(it)
            }
        }
    }

    private fun loadBuildings(onLoaded: () -> Unit) = launch {
        try {
            buildingsPublicRepository.observeBuildings().collect {
                // All of the status handling runs on the main context, so onLoaded and the view
                // call both happen there.
                withMainContext {
                    when (it.status) {
                        Status.SUCCESS -> {
                            buildings = it.data
                            onLoaded()
                        }
                        // The same rule as for user info applies: an ERROR emission stops the
                        // chain before the theme loads, while a thrown exception continues it.
                        Status.ERROR -> {
                            Timber.d(it.error, "Error while loading buildings")
                            view?.clearPassword()
                        }
                        else -> {}
                    }
                }
            }
        } catch (throwable: Throwable) {
            Timber.d(throwable, "Unable to load buildings")
            withMainContext {
                onLoaded()
            }
        }
    }

    private fun loadTheme(onLoaded: (theme: ThemeEntity?) -> Unit) = launch {
        try {
            // A null building uuid becomes an empty string before the theme request. SUCCESS and
            // ERROR both store and apply whatever data they carry, so an error still calls
            // onLoaded, possibly with null.
            themeRepository.observeTheme(buildingsPublicRepository.loadBuildingDetails().uuid.orEmpty()).collect {
                when (it.status) {
                    Status.SUCCESS,
                    Status.ERROR -> withMainContext {
                        theme = it.data
                        onLoaded(it.data)
                    }
                    else -> {}
                }
            }
        } catch (throwable: Throwable) {
            Timber.d(throwable, "Unable to load theme")
            // A failure here, including one from loadBuildingDetails, still reaches the view, with
            // a null theme.
            withMainContext {
                onLoaded(null)
            }
        }
    }

    /**
     * The splash screen that follows sign-in gets what was loaded here, so it need not load it
     * again; the stored loading-animation flag picks the V2 splash.
     */
    fun navigateToHome(backgroundBitmap: Bitmap?, logoBitmap: Bitmap?) {
        val homeData = PreloadedHomeData(userInfo, buildings, theme)
        if (sharedPreferences.getBoolean("show-loading-animation", false)) {
            router.navigateToHome(backgroundBitmap, logoBitmap, homeData)
        } else {
            router.showHome(backgroundBitmap, logoBitmap, homeData)
        }
    }

    /**
     * The connectivity check picks the feedback: when online the password field is cleared, and
     * when offline the password error is shown.
     */
    private fun handleError(throwable: Throwable?, logMessage: String) {
        Timber.d(throwable, logMessage)

        if (context.isNetworkAvailable()) {
            view?.clearPassword()
        } else {
            view?.showPasswordError()
        }
    }

    /**
     * Coroutines that are still pending keep running; their view calls do nothing once this
     * reference is null.
     */
    override fun unbindView() {
        this.view = null
    }
}
