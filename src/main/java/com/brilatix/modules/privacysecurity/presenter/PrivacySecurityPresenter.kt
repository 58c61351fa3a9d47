/*
 * Backs a privacy and security settings screen: it loads localized labels for a bound view, shows
 * confirmation bottom sheets for clearing the cache and deleting the account, and runs the
 * follow-up work in coroutines started through CommonPresenter. Confirming account deletion
 * deletes the user and clears session and token state, then chains into the clear-cache routine,
 * which in turn chains into logout and navigation to main. The view is held nullably between
 * bindView and unbindView, and every call on it goes through a safe call, so nothing reaches the
 * screen while it is unbound.
 */
package com.brilatix.modules.privacysecurity.presenter

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.internal.StabilityInferred
import com.brilatix.R
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.primarycolorprovider.PrimaryColorProvider
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.macmanager.data.MACInterface
import com.brilatix.modules.confirmationbottomsheet.v2.view.ConfirmationBottomSheetV2
import com.brilatix.modules.privacysecurity.contract.PrivacySecurityContract
import com.brilatix.services.AuthRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import com.dallanex.kastlecontroller.DallanexInterface
import com.evradex.saltocontroller.repositories.SaltoHqoService
import com.zalmelia.swiftconnectcontroller.SCInterface
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import timber.log.Timber

/**
 * trackRepository is not kept as a property; it is only handed to CommonPresenter.
 */
@StabilityInferred(parameters = 0)
class PrivacySecurityPresenter @Inject constructor(
    private val context: Context,
    val router: PrivacySecurityContract.Router,
    private val authRepository: AuthRepository,
    private val userInfoRepository: UserInfoRepository,
    private val sharedPreferences: SharedPreferences,
    private val localizationProvider: LocalizedStringsProvider,
    private val macManager: MACInterface,
    private val tokenProvider: TokenProvider,
    private val dallanexSdk: DallanexInterface,
    private val zalmeLiaSdk: SCInterface,
    private val colorProvider: PrimaryColorProvider,
    trackRepository: TrackRepository,
    private val saltoHqoService: SaltoHqoService,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
): CommonPresenter(
    defaultCoroutinesScope,
    defaultDispatchersProvider,
    trackRepository
), PrivacySecurityContract.Presenter {

    private var view: PrivacySecurityContract.View? = null

    /**
     * The safe cast means a view of another type leaves the presenter unbound instead of throwing.
     */
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        this.view = view as? PrivacySecurityContract.View
    }

    override fun onViewCreated() {
        // With no view bound, null is passed and no strings are loaded.
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        // The callback reads view when the strings arrive, so they go to whichever view is bound
        // at that moment.
        localizationKeys?.let { keys ->
            localizationProvider.loadStrings(keys) { view?.setLocalization(it) }
        }
    }

    /**
     * Any key missing from the loaded map becomes an empty string through orEmpty, and the buttons
     * take the primary color from colorProvider.
     */
    fun handleClearCacheClick() {
        localizationProvider.loadStrings(
            listOf(
                "privacy_alert_Clear_cache",
                "privacy_clear_cache_message",
                "privacy_Clear_cache",
                "privacy_Back_to_settings"
            )
        ) { localization ->
            router.showConfirmationBottomSheet(
                title = localization["privacy_alert_Clear_cache"].orEmpty(),
                description = localization["privacy_clear_cache_message"].orEmpty(),
                positiveButton = localization["privacy_Clear_cache"].orEmpty(),
                negativeButton = localization["privacy_Back_to_settings"].orEmpty(),
                buttonsColor = colorProvider.getPrimaryColor(context, sharedPreferences),
                iconId = R.drawable.ic_confirmation_v2_clear_cache,
                listener = object : ConfirmationBottomSheetV2.ConfirmationBottomSheetV2Listener {
                    override fun onConfirm() {
                        // Unlike the delete path, the loading indicator is shown later, inside the
                        // collect block.
                        launchCoroutine { handleClearCacheConfirmed() }
                    }

                    override fun onCancel() {
                        // do nothing here
                    }
                }
            )
        }
    }

    /**
     * collect suspends until the observeLogs flow completes, and the teardown block runs once per
     * emitted value, so a flow that emits nothing clears nothing. Any exception, including one
     * thrown by the flow, is logged at debug level and swallowed, and loading is not hidden here.
     */
    private suspend fun handleClearCacheConfirmed() {
        runCatching {
            macManager
                .observeLogs()
                .collect {
                    withMainContext {
                        dallanexSdk.disconnect()
                        zalmeLiaSdk.clearUser()
                        context.cacheDir.deleteRecursively()
                        view?.showLoading()
                        // Logout runs as its own coroutine, so the collect block does not wait for
                        // it.
                        launchCoroutine { handleLogoutClick() }
                    }
                }
        }.onFailure {
            Timber.d(it, "Unable to clear the cache")
        }
    }

    /**
     * The buttons use the fixed admin_pink color resource rather than the primary color.
     */
    fun handleDeleteMyAccountClick() {
        localizationProvider.loadStrings(
            listOf(
                "privacy_alert_Delete_account",
                "privacy_Delete_my_account",
                "privacy_delete_account_message",
                "privacy_Keep_account_go_back"
            )
        ) { localization ->
            router.showConfirmationBottomSheet(
                title = localization["privacy_alert_Delete_account"].orEmpty(),
                description = localization["privacy_delete_account_message"].orEmpty(),
                positiveButton = localization["privacy_Delete_my_account"].orEmpty(),
                negativeButton = localization["privacy_Keep_account_go_back"].orEmpty(),
                buttonsColor = context.getColor(R.color.admin_pink),
                iconId = R.drawable.ic_confirmation_v2_delete_account,
                listener = object : ConfirmationBottomSheetV2.ConfirmationBottomSheetV2Listener {
                    override fun onConfirm() {
                        // Loading is shown before the coroutine starts and is hidden only by the
                        // failure branch or by logout.
                        view?.showLoading()
                        launchCoroutine { handleDeleteAccountConfirmed() }
                    }

                    override fun onCancel() {
                        // do nothing here
                    }
                }
            )
        }
    }

    private suspend fun handleDeleteAccountConfirmed() {
        runCatching {
            // Remote deletion comes first; if it throws, every later step is skipped and loading
            // is hidden.
            userInfoRepository.deleteCurrentUser()
            authRepository.clearSession()
            // collect with no action only waits for the flow to complete and discards its values.
            macManager.observeActiveCredentials().collect()
            // The token is set to an empty string here, while logout calls clear instead.
            tokenProvider.setToken("")
            sharedPreferences.edit().remove("is_user_authorized_via_sso").apply()
            saltoHqoService.release()
            withMainContext {
                // The clear-cache routine then launches logout, so clearSession, the credentials
                // collection, the SSO flag removal and the release call all run a second time
                // there.
                launchCoroutine { handleClearCacheConfirmed() }
            }
        }.onFailure {
            Timber.d(it, "Unable to delete account")
            withMainContext { view?.hideLoading() }
        }
    }

    fun handleRequestMyDataClick() {
        // The single loaded string is passed straight to openTermsAndConditions.
        localizationProvider.loadString("settings_Request_Data") {
            router.openTermsAndConditions(it)
        }
    }

    /**
     * Reached only from the clear-cache routine, after it shows loading.
     */
    private suspend fun handleLogoutClick() {
        runCatching {
            authRepository.clearSession()
            Timber.i("logout succeed")
            macManager.observeActiveCredentials().collect()
            tokenProvider.clear()
            sharedPreferences.edit().remove("is_user_authorized_via_sso").apply()
            saltoHqoService.release()
            withMainContext {
                view?.hideLoading()
                // Navigation happens only when every step above succeeds; on failure the user
                // stays on this screen with loading hidden.
                router.navigateToMain()
            }
        }.onFailure {
            Timber.d(it, "logout error")
            withMainContext { view?.hideLoading() }
        }
    }

    /**
     * The view reference is released by unbindView, not here.
     */
    override fun onViewDestroyed() { /* empty */ }

    override fun unbindView() {
        view = null
    }

}
