/*
 * Drives the settings screen. It keeps a nullable view set by bindView and cleared by unbindView,
 * and fills the screen with localized strings and stored selection details once onViewCreated
 * runs. Logout, cache clearing and account deletion run in coroutines started by launchCoroutine.
 * Each of these works through the session, token, credential and SDK services, then returns with
 * withMainContext to update the view. All view calls go through the nullable reference, so results
 * that arrive after unbindView are dropped.
 */
package com.brilatix.modules.settings.presenter

import android.content.Context
import android.content.SharedPreferences
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.getSavedLanguage
import com.brilatix.entities.farm.EnvironmentEntity
import com.brilatix.entities.farm.FarmEntity
import com.brilatix.liftoff.utils.LiftoffFavoriteEditorUtils
import com.brilatix.macmanager.data.MACInterface
import com.brilatix.modules.settings.contract.SettingsContract
import com.brilatix.services.AuthRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import com.dallanex.kastlecontroller.DallanexInterface
import com.evradex.saltocontroller.repositories.SaltoHqoService
import com.zalmelia.swiftconnectcontroller.SCInterface
import app.lorrerix.ProviderApiHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * trackRepository is not kept as a field; it is only handed to CommonPresenter, which uses it for
 * trackScreen.
 */
class SettingsPresenter @Inject constructor(
    private val context: Context,
    val router: SettingsContract.Router,
    private val authRepository: AuthRepository,
    private val userInfoRepository: UserInfoRepository,
    private val sharedPreferences: SharedPreferences,
    private val localizationProvider: LocalizedStringsProvider,
    private val macManager: MACInterface,
    private val tokenProvider: TokenProvider,
    private val dallanexSdk: DallanexInterface,
    private val zalmeLiaSdk: SCInterface,
    private val liftoffFavoritesEditorUtils: LiftoffFavoriteEditorUtils,
    trackRepository: TrackRepository,
    private val saltoHqoService: SaltoHqoService,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider,
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), SettingsContract.Presenter {

    private var view: SettingsContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The safe cast means a view that does not implement SettingsContract.View leaves the
        // reference null instead of throwing.
        this.view = view as? SettingsContract.View
    }

    /**
     * A null key list skips loading entirely. Every view update below happens inside the
     * loadStrings callback, after the strings map has arrived.
     */
    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            localizationProvider.loadStrings(it) { map ->
                view?.setLocalization(map)
                // Both selections are stored as JSON strings; a missing key leaves the parsed
                // entity null.
                val branchJson = sharedPreferences.getString("selected_environment", null)
                val branch = branchJson?.let { ProviderApiHelper.parseJson(it, EnvironmentEntity::class.java) }

                val farmJson = sharedPreferences.getString("selected_farm", null)
                val farm = farmJson?.let { ProviderApiHelper.parseJson(it, FarmEntity::class.java) }

                // The row is hidden only when the farm description and the environment branch are
                // both null or blank. For example, a farm described as North with no environment
                // shows the Farm_Selected text followed by " North".
                if (farm?.description.isNullOrBlank() && branch?.branch.isNullOrBlank()) {
                    view?.hideFarm()
                } else {
                    // A selected environment takes precedence over the selected farm
                    val selectedLabel =
                        if (!branch?.branch.isNullOrBlank()) map["profile_environment_selected"] + " ${branch?.branch}"
                        else map["Farm_Selected"] + " ${farm?.description}"

                    view?.showFarm(selectedLabel)
                }
                // The version text is the localized Version label, a space, then a fixed string
                // and number joined by the "%s.%d" format.
                view?.showVersion(
                    map["Version"] + " " + String.format("%s.%d", "24.02.13", 1713363828),
                )
                // The language selector is set only when a saved language exists.
                sharedPreferences.getSavedLanguage()?.let { savedLanguage ->
                    view?.setLanguage(savedLanguage)
                }
            }
        }
    }

    override fun onViewCreated() {
        // The view supplies the keys it needs; with no bound view, null is passed and nothing
        // loads.
        loadLocalization(view?.getLocalizationKeys())
        trackScreen(TrackScreensV2.SETTINGS)
    }

    override fun onViewDestroyed() {}

    /**
     * Loading is shown before the coroutine starts. On any failure it is hidden and the user stays
     * on this screen.
     */
    fun handleLogoutClick() {
        view?.showLoading()
        launchCoroutine {
            try {
                // The steps run in order, and an exception skips the rest, so if clearSession
                // fails the token and SSO flag stay untouched.
                authRepository.clearSession()
                Timber.d("logout succeed")
                // Suspends until the credentials flow emits its first value, which is then
                // discarded.
                macManager.observeActiveCredentials().first()
                tokenProvider.clear()
                sharedPreferences.edit().remove("is_user_authorized_via_sso").apply()
                saltoHqoService.release()
                withMainContext {
                    view?.hideLoading()
                    // Routing to main happens only after every cleanup step has succeeded.
                    router.openMain()
                }
            } catch (e: Throwable) {
                Timber.d(e, "logout error")
                withMainContext {
                    view?.hideLoading()
                }
            }
        }
    }

    fun handlePrivacyPolicyClick() {
        // The router gets a title loaded asynchronously by localization key; handleTermsClick
        // works the same way.
        localizationProvider.loadString("settings_Privacy_Policy") { title ->
            router.openPrivacyPolicy(title)
        }
    }

    fun handleTermsClick() {
        localizationProvider.loadString("settings_Terms_Of_Service") { title ->
            router.openTermsOfService(title)
        }
    }

    fun handleClearCacheConfirmed() {
        launchCoroutine {
            try {
                // collect runs for as long as the logs flow emits, and the whole cleanup block,
                // including handleLogoutClick, repeats for each emitted value.
                macManager.observeLogs().collect { value ->
                    run {
                        dallanexSdk.disconnect()
                        zalmeLiaSdk.clearUser()
                        saltoHqoService.release()
                        liftoffFavoritesEditorUtils.clearCache()
                        context.cacheDir.deleteRecursively()
                        // handleLogoutClick launches its own coroutine, so this block does not
                        // wait for logout to finish.
                        handleLogoutClick()
                    }
                }
            } catch (e: Throwable) {
                // Errors are only logged. This action shows no loading indicator, so there is
                // nothing to hide.
                Timber.d(e, "Unable to clear the cache")
            }
        }
    }

    fun handleDeleteAccountConfirmed() {
        view?.showLoading()
        launchCoroutine {
            try {
                // The account is deleted before any local state is cleared, so if deletion throws,
                // the session and token remain as they were.
                userInfoRepository.deleteCurrentUser()
                authRepository.clearSession()
                macManager.observeActiveCredentials().first()
                // Unlike logout, the token is set to an empty string here instead of being removed
                // with clear().
                tokenProvider.setToken("")
                sharedPreferences.edit().remove("is_user_authorized_via_sso").apply()
                saltoHqoService.release()
                withMainContext {
                    view?.hideLoading()
                    // No routing here, unlike logout: the screen shows the account-deleted dialog.
                    view?.showAccountDeleted()
                }
            } catch (e: Throwable) {
                Timber.d(e, "Unable to delete account")
                withMainContext {
                    view?.hideLoading()
                }
            }
        }
    }

    override fun unbindView() {
        this.view = null
    }
}
