/*
 * Runs the congratulations screen. When the screen is created, it loads localized strings and
 * tracks the screen. On the go action, it loads user info, theme and building count in a
 * coroutine, then asks the view to show the preloaded home. Later, showContent hides loading and
 * routes onward. If loading fails, the stored sign-in email is cleared and the router goes onward
 * directly. The view reference is set by bindView and cleared by unbindView, so every view call is
 * null-safe.
 */
package com.brilatix.modules.signup.congrats.presenter

import android.content.SharedPreferences
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.modules.signup.congrats.contract.CongratsContract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.ThemeRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import timber.log.Timber

internal class CongratsPresenter @Inject constructor(
    private val router: CongratsContract.Router,
    private val localizationProvider: LocalizedStringsProvider,
    private val sharedPreferences: SharedPreferences,
    private val tokenProvider: TokenProvider,
    private val userInfoRepository: UserInfoRepository,
    private val themeRepository: ThemeRepository,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    trackRepository: TrackRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), CongratsContract.Presenter {

    private var view: CongratsContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // Unchecked cast: a view that does not implement CongratsContract.View throws
        // ClassCastException here.
        this.view = view as CongratsContract.View
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        // With null keys nothing is loaded and the view's localization stays untouched.
        localizationKeys?.let {
            localizationProvider.loadStrings(it) { localizationDataMap ->
                view?.setLocalization(localizationDataMap)
            }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.localizationKeys)
        trackScreen(TrackScreensV2.AUTH_CONGRATULATIONS)
    }

    override fun onViewDestroyed() = Unit

    fun handleGoClick() {
        view?.showLoading()
        launchCoroutine {
            // Waits for the first emission whose status is not LOADING, so the first settled
            // result is used whatever its outcome, and its data may be null.
            try {
                val userInfo = userInfoRepository.observeUserInfo()
                    .first { it.status != Status.LOADING }
                    ?.data
                // With no user info the building uuid falls back to an empty string, which is then
                // passed to the theme lookup and the favorite call.
                val uuid = userInfo?.defaultBuildingUuid.orEmpty()

                val theme = themeRepository.observeTheme(uuid)
                    .first { it.status != Status.LOADING }
                    ?.data

                val buildings = buildingsPublicRepository.loadBuildingCount()

                buildingsPublicRepository.setBuildingFavorite(uuid, false)

                // Loading stays visible here; it is hidden only when showContent or leaveCongrats
                // runs.
                withMainContext { view?.showPreloadedHome(theme, PreloadedHomeData(userInfo, buildings, theme)) }
            } catch (throwable: Throwable) {
                // Any exception from the loads or the favorite call lands here, including
                // coroutine cancellation, since Throwable is caught.
                Timber.d(throwable, "Unable to load initial data")
                withMainContext { leaveCongrats() }
            }
        }
    }

    /**
     * The preloaded home's theme images are ready: the sign-up is done and the app starts.
     */
    fun showContent() {
        view?.hideLoading()
        router.navigateAfterSignup()
    }

    /**
     * Back returns to the email screen with the email the sign-in started with.
     */
    fun back() {
        router.navigateTo(sharedPreferences.getString("signin_email", null).orEmpty())
    }

    /**
     * Clears the stored sign-in email that back() reads, then navigates the same way as
     * showContent.
     */
    private fun leaveCongrats() {
        sharedPreferences.edit().remove("signin_email").apply()
        router.navigateAfterSignup()
        view?.hideLoading()
    }

    override fun unbindView() {
        this.view = null
    }
}
