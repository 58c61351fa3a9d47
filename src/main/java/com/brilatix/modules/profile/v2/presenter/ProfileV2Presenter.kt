/*
 * Presenter for the profile screen. On view creation it starts separate coroutines for theme,
 * building, user info and payments and pushes each result to the bound view on the main context.
 * The view is held nullable between bindView and unbindView, so every UI call is null-checked and
 * does nothing once the view is gone. Payment loading is delegated to action objects that receive
 * this presenter. The logout and share handlers show loading first, then do background work that
 * ends in routing or in ShareClickCollector.
 */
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
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.macmanager.data.MACInterface
import com.brilatix.modules.profile.v2.contract.ProfileV2Contract
import com.brilatix.services.AuthRepository
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.CompaniesRepository
import com.brilatix.services.PaymentsRepository
import com.brilatix.services.ThemeRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.services.WelteLinRepository
import com.brilatix.utils.extensions.isLocalLoggingEnabled
import com.evradex.saltocontroller.repositories.SaltoHqoService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

internal class ProfileV2Presenter @Inject constructor(
    val context: Context,
    val router: ProfileV2Contract.Router,
    internal val themeRepository: ThemeRepository,
    internal val buildingsRepository: BuildingsPublicRepository,
    private val authRepository: AuthRepository,
    private val userInfoRepository: UserInfoRepository,
    internal val companiesRepository: CompaniesRepository,
    internal val localizationProvider: LocalizedStringsProvider,
    private val macManager: MACInterface,
    internal val sharedPreferences: SharedPreferences,
    protected val trackRepository: TrackRepository,
    internal val paymentsRepository: PaymentsRepository,
    internal val welteLinRepository: WelteLinRepository,
    private val saltoHqoService: SaltoHqoService,
    defaultCoroutinesScope: CoroutineScope,
    defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), ProfileV2Contract.Presenter {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    internal var view: ProfileV2Contract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement ProfileV2Contract.View leaves the field null instead of
        // throwing, so every later UI call becomes a no-op.
        this.view = view as? ProfileV2Contract.View
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        // A null key list skips loading entirely. In the callback the strings are applied first,
        // and the saved language is shown only if one exists.
        localizationKeys?.let { localizationProvider.loadStrings(it) { stringsMap ->
            view?.setLocalization(stringsMap)

            sharedPreferences.getSavedLanguage()?.let { language ->
                view?.showLanguage(language)
            }
        } }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        // Receives true when local logging is enabled or the "show-local-logger-in-profile"
        // preference is set. The preference defaults to false when it is absent.
        view?.showProgress(isLocalLoggingEnabled(sharedPreferences) || sharedPreferences.getBoolean("show-local-logger-in-profile", false))
        loadTheme()
        // loadUserInfo is a CoroutineScope extension, so its async children run inside the
        // coroutine launched here.
        launchCoroutine { loadUserInfo() }
        loadDefaultBuilding()
        loadPayments()
        trackScreen(TrackScreensV2.MY_PROFILE)
    }

    override fun onViewDestroyed() {
    }

    private fun loadTheme() {
        launchCoroutine {
            // A building without a uuid is passed on through orEmpty rather than as null.
            val buildingUuid = buildingsRepository.loadBuildingDetails().uuid.orEmpty()
            // Waits for the first emission that is not LOADING. If that resource carries null
            // data, for example on error, no theme is shown.
            val theme = themeRepository.observeTheme(buildingUuid).first { it.status != Status.LOADING }.data
            withMainContext {
                theme?.let { view?.showTheme(it) }
            }
        }
    }

    private fun loadDefaultBuilding() {
        launchCoroutine {
            // Each loader calls loadBuildingDetails on its own; this one only forwards the
            // building to the view.
            val building = buildingsRepository.loadBuildingDetails()
            withMainContext {
                view?.showBuilding(building)
            }
        }
    }

    private fun loadPayments() {
        launchCoroutine {
            // The default payment id is fetched before the cards, and selection runs on the main
            // context. Any exception from these three steps leads to the default payment being
            // cleared instead.
            runCatching {
                val defaultPaymentId = DefaultPaymentIdAction(this@ProfileV2Presenter)()
                val paymentCards = PaymentCardsAction(this@ProfileV2Presenter)()
                withMainContext { SelectDefaultPaymentAction(this@ProfileV2Presenter, paymentCards, defaultPaymentId)() }
            }.onFailure {
                Timber.d(it, "Unable to load payments")
                withMainContext { ClearDefaultPaymentAction(this@ProfileV2Presenter)() }
            }
        }
    }

    internal fun handleLogoutClick() {
        view?.showLoading()
        launchCoroutine {
            runCatching {
                // Collection of the credentials flow below suspends until that flow completes, so
                // release and navigation wait for it.
                authRepository.clearSession()
                Timber.d("logout succeed")
                // Collect macManager.observeActiveCredentials() once
                macManager.observeActiveCredentials().collect()

                saltoHqoService.release()
                withMainContext {
                    view?.hideLoading()
                    router.openBuildings()
                }
            }.onFailure {
                Timber.d(it, "logout error")
                macManager.observeActiveCredentials().collect()
                withMainContext {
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
                // dropWhile discards only the leading emissions that have null data or are
                // LOADING. Once one passes, every later emission reaches the collector, including
                // LOADING ones.
                userInfoRepository.observeUserInfo().dropWhile {
                    it.data == null || it.status == Status.LOADING
                }.collect(ShareClickCollector(this@ProfileV2Presenter, this))
            }.onFailure {
                Timber.d(it, "Unable to load user info")
            }
        }
    }

    override fun unbindView() {
        this.view = null
    }

    /**
     * Acceptances, company employees and user info run concurrently and are awaited in that order.
     * Any exception lands in the catch block, where it is only logged and nothing is shown.
     */
    private suspend fun CoroutineScope.loadUserInfo() {
        try {
            val buildingId = buildingsRepository.loadBuildingDetails()
            val loadAcceptances = async {
                loadAcceptances()
            }
            // Employees are requested for the building's uuid; a missing uuid becomes an empty
            // string.
            val loadCompanies = async { companiesRepository.loadCompanyEmployees(buildingId.uuid.orEmpty()) }
            val loadUserInfo = async {
                // Show cached user info while loading, then wait for the final result
                userInfoRepository.observeUserInfo().onEach { resource ->
                    if (resource.status == Status.LOADING) resource.data?.let { info ->
                        withMainContext { view?.showUserInfo(info, null) }
                    }
                }.first { resource ->
                    resource.data != null && resource.status != Status.LOADING
                }
            }

            val companiesInfo = loadCompanies.await()
            val userInfo = loadUserInfo.await()
            val acceptances = loadAcceptances.await()

            val userInfoDetails = Triple(companiesInfo, userInfo, acceptances)
            // Picks the first company whose uuid equals the user's companyUuid, or null when none
            // matches.
            val currentUserCompany = companiesInfo.find { it.uuid == userInfo.data?.companyUuid }
            // Only the third element of userInfoDetails, the acceptances, is reused here, next to
            // the matched company and the user data.
            val userProfileDetails = Triple(currentUserCompany, userInfo.data, userInfoDetails.third)

            // Since loadUserInfo waits for non-null data, this block runs whenever the code gets
            // this far.
            userInfo.data?.let { info ->
                withMainContext {
                    showUserInfoWithAcceptances(info, userProfileDetails)
                }
            }
        } catch (throwable: Throwable) {
            Timber.d(throwable, "Unable to load user info")
        }
    }

    /**
     * Whether or not the tracking call throws, loading is hidden and the QR code page is opened on
     * the main context, so a tracking failure never blocks navigation.
     */
    internal suspend fun trackReferralLink(trackEntity: TrackEntityV1, openQrCodePage: () -> Unit) {
        try {
            trackRepository.trackEvent(trackEntity)

            withMainContext {
                view?.hideLoading()
                openQrCodePage.invoke()
            }
        } catch (throwable: Throwable) {
            withMainContext {
                view?.hideLoading()
                openQrCodePage.invoke()
            }
        }
    }
}
