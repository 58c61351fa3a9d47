package com.brilatix.modules.profile.v2.presenter

import android.content.Context
import android.content.SharedPreferences
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.getSavedLanguage
import com.brilatix.macmanager.data.MACInterface
import com.brilatix.modules.profile.v2.contract.ProfileV2Contract
import com.brilatix.services.AuthRepository
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.WelteLinRepository
import com.brilatix.services.CompaniesRepository
import com.brilatix.services.PaymentsRepository
import com.brilatix.services.ThemeRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.utils.extensions.isLocalLoggingEnabled
import com.evradex.saltocontroller.repositories.SaltoHqoService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.dropWhile
import timber.log.Timber

/**
 * Drives the profile screen. Each load runs in its own coroutine and posts its result back on the
 * main thread. Every view call goes through view?, so results that arrive after unbindView are
 * dropped.
 */
internal class ProfileV2Presenter @Inject constructor(
    val context: Context,
    val router: ProfileV2Contract.Router,
    private val themeRepository: ThemeRepository,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val authRepository: AuthRepository,
    private val userInfoRepository: UserInfoRepository,
    private val companiesRepository: CompaniesRepository,
    private val localizationProvider: LocalizedStringsProvider,
    private val macManager: MACInterface,
    private val sharedPreferences: SharedPreferences,
    protected val trackRepository: TrackRepository,
    private val paymentsRepository: PaymentsRepository,
    private val welteLinRepository: WelteLinRepository,
    private val saltoHqoService: SaltoHqoService,
    defaultCoroutinesScope: CoroutineScope,
    defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), ProfileV2Contract.Presenter {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private var view: ProfileV2Contract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement ProfileV2Contract.View leaves view null, so every later
        // update is a no-op.
        this.view = view as? ProfileV2Contract.View
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        // With null keys nothing loads, and the saved language is not shown either, because it is
        // only shown once the strings have arrived.
        localizationKeys?.let { localizationProvider.loadStrings(it) { stringsMap ->
            view?.setLocalization(stringsMap)

            sharedPreferences.getSavedLanguage()?.let { language ->
                view?.showLanguage(language)
            }
        } }
    }

    override fun onViewCreated() {
        loadLocalization(view?.localizationKeys)
        // Either setting turns the progress view on. The preference defaults to false when it is
        // absent.
        view?.showProgress(sharedPreferences.isLocalLoggingEnabled() || sharedPreferences.getBoolean("show-local-logger-in-profile", false))
        loadTheme()
        loadUserInfo()
        loadDefaultBuilding()
        loadPayments()
        trackScreen(TrackScreensV2.MY_PROFILE)
    }

    override fun onViewDestroyed() {
    }

    private fun loadTheme() {
        launchCoroutine {
            val theme = themeRepository.getTheme()
            launchCoroutineOnMain {
                view?.setTheme(theme)
            }
        }
    }

    private fun loadUserInfo() {
        launchCoroutine {
            // Collection does not end after the first value. Every emission that has data
            // re-renders the user info, and emissions with null data are skipped.
            userInfoRepository.observeUserInfo().collect { resource ->
                resource.data?.let { userInfo ->
                    launchCoroutineOnMain {
                        view?.showUserInfo(userInfo)
                    }
                }
            }
        }
    }

    private fun loadDefaultBuilding() {
        launchCoroutine {
            val building = buildingsPublicRepository.getDefaultBuilding()
            launchCoroutineOnMain {
                view?.showDefaultBuilding(building)
            }
        }
    }

    private fun loadPayments() {
        launchCoroutine {
            val hasPayments = paymentsRepository.hasPaymentMethods()
            launchCoroutineOnMain {
                view?.showPayments(hasPayments)
            }
        }
    }

    internal fun handleLogoutClick() {
        view?.showLoading()
        launchCoroutine {
            runCatching {
                // Success and failure both end by hiding loading and opening buildings, so logout
                // always leaves this screen. Only the success path calls
                // saltoHqoService.release().
                authRepository.clearSession()
                Timber.d("logout succeed")
                // Collect macManager.observeActiveCredentials() once
                macManager.observeActiveCredentials().collect()

                saltoHqoService.release()
                launchCoroutineOnMain {
                    view?.hideLoading()
                    router.openBuildings()
                }
            }.onFailure {
                Timber.d(it, "logout error")
                macManager.observeActiveCredentials().collect()
                launchCoroutineOnMain {
                    view?.hideLoading()
                    router.openBuildings()
                }
            }
        }
    }

    internal fun handleShareClick() {
        view?.showLoading()
        launchCoroutine {
            runCatching {
                // dropWhile only skips the leading emissions that have no data or are still
                // loading. Every later emission passes and runs the share action again.
                userInfoRepository.observeUserInfo().dropWhile {
                    it.data == null || it.status == Status.LOADING
                }.collect {
                    // A null uuid becomes an empty string.
                    ShareLinkAction(this@ProfileV2Presenter, it.data?.uuid.orEmpty(), localizationProvider.getStrings())
                        .invoke()
                }
            }.onFailure {
                Timber.d(it, "Unable to load user info")
            }
        }
    }

    override fun unbindView() {
        this.view = null
    }
}
