/*
 * Drives the home screen: it restores cached content from a saved Bundle, pages home categories,
 * and rebuilds fresh content in three chained steps (buildings and user info, then the default
 * building, then seven content sections). It also routes utility-button and article clicks by
 * trait type and route, sending each click to both tracking formats, and starts reader scanning,
 * the ZalmeLia client and the beacon scanner according to SharedPreferences flags. Three pieces of
 * state are shared across calls: the nullable view set by bindView and cleared by unbindView,
 * preloadedHomeData, which replaces repository flows in the refresh steps when it holds a value,
 * and categoriesEnabled, which gates category paging.
 */
package com.brilatix.modules.home.presenter

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.edit
import androidx.lifecycle.LifecycleOwner
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.core.di.NavigationCommandHandler
import com.brilatix.core.di.ZendeskCredentialsProvider
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesContentV2
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesV2
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.entities.track.v2.TrackTypeEntityV2
import com.brilatix.core.entities.track.v2.UtilityButtonProperties
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseNoConnectionView
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.replaceBuildingUuid
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.core.utils.extensions.isMailto
import com.brilatix.core.utils.extensions.isNetworkAvailable
import com.brilatix.core.utils.extensions.isSms
import com.brilatix.core.utils.extensions.isTel
import com.brilatix.entities.weltelin.WelteLinAcceptancesBodyEntity
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.homecontent.CategoryTypeEntity
import com.brilatix.entities.homecontent.ConfigContentNameEntity
import com.brilatix.entities.homecontent.LoadHomeContentRequestEntity
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.theme.UtilityButtonShapeEntity
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.entities.userinfo.NotificationsCountStatus
import com.brilatix.liftoff.modules.beacon.BeaconManagerInterface
import com.brilatix.zensarix.utils.ZensarixImplementationChecker
import com.brilatix.macmanager.data.MACInterface
import com.brilatix.mobileaccess.services.MobileAccessRepository
import com.brilatix.modules.home.ModuleRoutes
import com.brilatix.modules.home.adapter.utilitybuttons.UtilityButtonStyle
import com.brilatix.modules.home.contract.HomeContract
import com.brilatix.modules.home.contract.HomeScreenContentData
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.WelteLinRepository
import com.brilatix.services.CompaniesRepository
import com.brilatix.services.HomeScreenContentRepository
import com.brilatix.services.MACRepository
import com.brilatix.services.PaymentsRepository
import com.brilatix.services.PromotedContentRepository
import com.brilatix.services.ThemeRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.services.UtilityButtonsRepository
import com.brilatix.utils.entities.resolveDisplayType
import com.brilatix.utils.homescreenconfigprovider.HomeScreenConfigProvider
import com.brilatix.utils.tokenprovider.TokenProvider
import com.evradex.saltocontroller.repositories.SaltoHqoService
import com.zalmelia.swiftconnectcontroller.SCInterface
import com.zalmelia.swiftconnectcontroller.SCResponceListener
import com.zalmelia.swiftconnectcontroller.SCResponse
import com.zalmelia.swiftconnectcontroller.SCResponseType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

/**
 * Presenter for the home screen. It loads home items, utility buttons, theme and promoted content,
 * routes utility-button and article clicks, and starts the mobile-access, ZalmeLia and beacon
 * SDKs. Each view call goes through the nullable view, so results that arrive after unbindView are
 * dropped.
 */
@Suppress("TooManyFunctions", "LongParameterList")
class HomePresenter @Inject constructor(
        internal val context: Context,
        internal val router: HomeContract.Router,
        internal val homeScreenContentRepository: HomeScreenContentRepository,
        internal val utilityButtonsRepository: UtilityButtonsRepository,
        internal val buildingsPublicRepository: BuildingsPublicRepository,
        internal val themeRepository: ThemeRepository,
        private val tokenProvider: TokenProvider,
        internal val sharedPreferences: SharedPreferences,
        internal val userInfoRepository: UserInfoRepository,
        internal val welteLinRepository: WelteLinRepository,
        internal val macManager: MACInterface,
        private val zalmeLiaSdk: SCInterface,
        internal val macRepository: MACRepository,
        private val beaconSdkManager: BeaconManagerInterface,
        private val trackRepository: TrackRepository,
        private val localizationProvider: LocalizedStringsProvider,
        internal val mobileAccessRepository: MobileAccessRepository,
        private val customizationsProvider: DefaultModuleCustomizationsProvider,
        private val paymentsRepository: PaymentsRepository,
        internal val companiesRepository: CompaniesRepository,
        internal val zendeskCredentialsProvider: ZendeskCredentialsProvider,
        private val promotedContentRepository: PromotedContentRepository,
        private val homeScreenConfigProvider: HomeScreenConfigProvider,
        internal val navigationCommandHandler: NavigationCommandHandler,
        private val saltoHqoService: SaltoHqoService,
        defaultCoroutinesScope: CoroutineScope,
        defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), HomeContract.Presenter {

    // Set by bindView through a safe cast, so a view that is not a HomeContract.View leaves this
    // null. Every later view call then does nothing instead of failing.
    internal var view: HomeContract.View? = null
    // Restored from the Bundle key "preloaded_home_data". Its buildings, userInfo and theme, when
    // present, are emitted once in place of the repository flows in the first and third refresh
    // steps.
    internal var preloadedHomeData: PreloadedHomeData? = null
    internal var categoriesEnabled = true

    companion object {

        // Link prefixes that are handed to the system instead of an in-app web page
        private val externalSchemes = arrayOf(
            "tel:", "sms:", "mailto:", "smsto:", "intent:", "geo:",
            "google.com/maps", "market:", "maps.google.com"
        )
    }

    // Because of the as? cast, binding a view of another type clears any earlier view rather than
    // throwing.
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        this.view = view as? HomeContract.View
    }

    // With no bound view the key list is null and no strings are requested. Paging is re-enabled
    // so the first page can load again after the view is recreated.
    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())

        categoriesEnabled = true

        // The edit extension applies the change asynchronously by default, so a read that follows
        // immediately may still see the old value on disk, though not in memory.
        sharedPreferences.edit {
            putBoolean("GECINA_APP", false)
        }
    }

    // Cached theme, buttons, promoted categories and home items are pushed to the view first. Then
    // one case is chosen. An empty non-null Bundle starts a full load. A non-empty Bundle with any
    // "loaded from cache" flag starts the banner and a background refresh, but only when online. A
    // null Bundle starts neither.
    fun restoreCachedState(outState: Bundle?) {
        val homeContentLoadedFromCache = outState?.getBoolean("homeContentLoadedFromCache", false) ?: false
        val paymentsAndCompanyLoadedFromCache = outState?.getBoolean("paymentsAndCompanyLoadedFromCache", false) ?: false
        val buildingsAndUserLoadedFromCache = outState?.getBoolean("buildingsAndUserLoadedFromCache", false) ?: false
        val themeInCache = outState?.getParcelable<ThemeEntity>("themeContent")
        val traitsInCache = outState?.getParcelableArrayList<TraitEntity>("traits")
        val isGecinaBuildingInCache = outState?.getBoolean("isGecinaBuilding", false) ?: false
        val promotedContentInCache = outState?.getParcelableArrayList<CategoryInfoEntity>("promotedArticle")
        val homeContentInCache = outState?.getParcelableArrayList<CategoryDataEntity>("homeContent")

        // Utility buttons are drawn only when both the theme and the traits were cached. The
        // cached building flag becomes forceSeeAll.
        themeInCache?.let {
            view?.applyTheme(it)
            traitsInCache?.let { trs -> setUtilityButtons(trs, it, isGecinaBuildingInCache) }
        }
        promotedContentInCache?.let {
            view?.showCategories(categories = it, needToReload = false)
        }
        // Only uuid, name and contents of each cached entry are carried into the rebuilt entities
        // handed to the view.
        homeContentInCache?.let { data ->
            view?.showHomeItems(data.map { dat -> CategoryDataEntity(dat.uuid, dat.name, dat.contents) })
        }

        // Because the Bundle is cleared further down, a second restore with the same Bundle lands
        // in this branch and reloads everything instead of reapplying stale cache.
        if (outState != null && outState.isEmpty) {
            setLoading(true)
        } else {
            if (homeContentLoadedFromCache || paymentsAndCompanyLoadedFromCache || buildingsAndUserLoadedFromCache) {
                if (context.isNetworkAvailable()) {
                    // The banner coroutine is launched before the refresh, and its Job is passed
                    // on to refreshCachedData.
                    val bannerJob = launchCoroutine { scheduleCacheBanner() }

                    launchCoroutine { refreshCachedData(bannerJob) }
                }
            }
        }

        // This must be read before the clear below, which removes every key from the Bundle.
        preloadedHomeData = outState?.getParcelable("preloaded_home_data")
        outState?.clear()

        // The homepage screen event is sent on every restore, whichever cache branch ran.
        trackScreen(TrackScreensV2.HOMEPAGE)

        // The key is renewed on each restore. A failure is only logged and never reaches the view.
        launchCoroutine {
            runCatching { saltoHqoService.renewKey(null) }.onFailure {
                Timber.d(it, "Unable to renew Salto key")
            }
        }
    }

    // The callback goes through the nullable view, so strings that arrive after unbindView are
    // discarded.
    override fun loadLocalization(keys: List<String>?) {
        keys?.let { localizationKeys ->
            localizationProvider.loadStrings(localizationKeys) { localValues -> view?.setLocalization(localValues) }
        }
    }

    // categoriesEnabled stops paging. Once a page comes back with fewer than 10 categories (or
    // fails), further calls do nothing, and onLoaded is not invoked, until setLoading or
    // onViewCreated resets it.
    override fun refreshAfter(page: Int, onLoaded: (() -> Unit)?) {
        // setLoading asks for page 0. Later pages come from the view's scrolling, and each call
        // starts its own coroutine.
        if (categoriesEnabled) {
            launchCoroutine {
                loadCategories(page, onLoaded)
            }
        }
    }

    // Runs in a fixed chain: category page 0, then traits, then the promoted article, then hiding
    // the loader. Each step starts only from the previous one's callback. The argument is
    // forwarded as needToReload to loadPromotedArticle. Paging is re-enabled first, so this call
    // always reaches loadCategories.
    override fun setLoading(preloadedData: Boolean) {
        categoriesEnabled = true
        view?.showLoading()
        refreshAfter(0) {
            loadTraits {
                loadPromotedArticle(preloadedData) { view?.hideLoading() }
            }
        }
    }

    // LoadTraitsWork receives both the presenter and the launched coroutine's scope, and onLoaded
    // is passed on so the chain in setLoading can continue.
    private fun loadTraits(onLoaded: () -> Unit) {
        launchCoroutine {
            LoadTraitsWork(this@HomePresenter, this, onLoaded)()
        }
    }

    // When online, the router opens directly (closing the no-connection dialog a retry came
    // from). When offline with needToReload, a retry dialog re-runs this same check. Otherwise the
    // no-connection state is hidden and the router opens anyway.
    fun openAllModules(args: Bundle?, needToReload: Boolean) {
        if (context.isNetworkAvailable()) {
            (view as? BaseNoConnectionView)?.dismissNoConnectionDialog()
            router.openWithArguments(args)
        } else {
            if (needToReload && view is BaseNoConnectionView) {
                (view as? BaseNoConnectionView)?.showNoConnectionDialog(
                    NoConnectionDialogFragment.DialogType.NO_CONNECTION_RETRY,
                    null
                ) {
                    // A retry repeats the whole check with the same arguments, so while still
                    // offline the retry dialog is shown again, and it stops only once the network
                    // is back.
                    openAllModules(args, needToReload)
                }
            } else {
                (view as? BaseNoConnectionView)?.dismissNoConnectionDialog()

                router.openWithArguments(args)
            }
        }
    }

    override fun onViewDestroyed() {
    }

    // Running coroutines are not cancelled here. They finish, and their view calls become no-ops.
    override fun unbindView() {
        view = null
    }

    // The loader is shown before tracking. Both tracking calls sit in one runCatching, so if the
    // first throws, the second is skipped. The click is then handed to the failure handler along
    // with the throwable rather than being lost.
    fun handleArticleClick(
            article: CategoryInfoEntity,
            sharedViews: Map<View, String>,
            navigator: FragmentNavigator?
    ) {
        view?.showLoading()
        launchCoroutine {
            runCatching {
                trackRepository.trackEvent(
                    TrackEntityV1(
                        eventType = TrackEventType.CONTENT_CLICKED,
                        properties = mapOf(
                            "content_type" to article.resolveDisplayType(),
                            "content_uuid" to article.uuid
                        )
                    )
                )
                trackRepository.saveTrack(
                    TrackEntityV2(
                        type = TrackTypeEntityV2.TYPE_ACTION,
                        eventType = TrackEventTypeEntityV2.CONTENT_CLICK,
                        properties = TrackEntityPropertiesV2(
                            content = TrackEntityPropertiesContentV2(
                                uuid = article.uuid
                            ))
                    )
                )

                // View and navigation work is moved to the main context, and the loader is hidden
                // before the success handler navigates.
                withMainContext {
                    view?.hideLoading()
                    HandleArticleClickSuccess(this@HomePresenter, article, navigator, sharedViews).invoke()
                }
            }.onFailure {
                withMainContext {
                    Timber.d(it)
                    view?.hideLoading()
                    HandleArticleClickFailure(this@HomePresenter, it, article, navigator, sharedViews).invoke()
                }
            }
        }
    }

    // The routed flag separates two failures. If the first tracking call throws before routing,
    // the failure handler routes the click. Once the flag is set, an exception thrown from
    // routeTraitClick reaches the outer handler without a second attempt. A failure of the second
    // tracking call is caught by the inner runCatching and never reaches the outer one.
    fun handleModuleClick(module: TraitEntity, args: Bundle?, needToReload: Boolean) {
        view?.showLoading()
        launchCoroutine {
            var routed = false
            runCatching {
                trackRepository.trackEvent(
                    TrackEntityV1(
                        eventType = TrackEventType.UTILITY_BUTTON_CLICKED,
                        properties = mapOf("utility_button_uuid" to module.uuid
                        )
                    )
                )
                // The loader is hidden before routing, so the view does not stay in a loading
                // state even if routing throws.
                withMainContext { view?.hideLoading() }

                // The flag is set before the call, so an exception thrown partway through
                // routeTraitClick still counts as routed.
                routed = true
                routeTraitClick(module, args, needToReload)
                runCatching {
                    trackRepository.saveTrack(
                        TrackEntityV2(
                            type = TrackTypeEntityV2.TYPE_ACTION,
                            eventType = TrackEventTypeEntityV2.UTILITY_BUTTON_CLICK,
                            properties = TrackEntityPropertiesV2(
                                utilityButtonProperties = UtilityButtonProperties(
                                    utilityButtonUuid = module.uuid,
                                    appInstanceConfigUuid = module.appInstanceUuid,
                                    vertical = module.vertical
                                )
                            )
                        )
                    )
                }.onFailure {
                    // Routing has already happened at this point, so a failure of this event
                    // affects nothing else.
                    Timber.d(it, "Unable to send helix event")
                }
            }.onFailure {
                withMainContext {
                    Timber.d(it)
                    // A click that failed while routing is not routed a second time
                    if (!routed) handleModuleClickFailure(needToReload, it, module, args)
                }
            }
        }
    }

    // A non-blank appInstanceUuid is stored first, so the preference always holds the app instance
    // of the last clicked button that had one. Types are compared ignoring case, and the first
    // matching branch wins. An unrecognised type matches no branch and the click does nothing.
    internal fun routeTraitClick(module: TraitEntity, args: Bundle?, needToReload: Boolean) {
        module.appInstanceUuid?.takeIf { it.isNotBlank() }?.let {
            sharedPreferences.edit {
                putString("HqOAppInstanceUUID", it)
            }
        }

        when {
            module.type.equals("V1_SEE_LIST_TYPE", true) -> {
                openAllModules(args, needToReload)
            }

            // Checks run in a fixed order: external link, then token placeholder, then share
            // hosts, then booking. For example, "tel:123" goes to handleLinkClick and then
            // showPhone. A null URL skips every check and opens booking.
            module.type.equals("WEBVIEW", true) -> {
                val moduleName = module.text
                val moduleUrl = module.url
                if (isExternalLink(moduleUrl)) {
                    handleLinkClick(module, args)
                } else if (moduleUrl != null && moduleUrl.contains("{token}", true)) {
                    // The replacement ignores case and covers every occurrence, so "{TOKEN}" is
                    // filled in too. The token is read at click time.
                    val url = moduleUrl.replace("{token}", tokenProvider.getToken(), true)

                    // The page opens in the SSO web view only when the pref is on and the URL
                    // starts with one of the two SAML response prefixes.
                    router.openWebPage(
                            url = url,
                            title = moduleName,
                            useSso = sharedPreferences.getBoolean("enable_firefox_for_saml_sso", false) &&
                                    (url.startsWith("https://www.app.example/api/user-verification/samlResponse?serviceprovider=") ||
                                            url.startsWith("https://sso.app.example/api/user-verification/samlResponse?serviceprovider="))
                    )
                } else if (
                        moduleUrl != null && (
                                moduleUrl.contains("links.app.example", true) ||
                                        moduleUrl.contains("partner.app.example", true))
                ) {
                    router.openTraitShare(module)
                } else {
                    router.openTraitBooking(module)
                }
            }

            // Concierge matches on name, utilityName or route. Every other destination matches on
            // route only. A NATIVE trait whose route matches nothing is ignored.
            module.type.equals("NATIVE", true) -> {
                val moduleName = module.text
                when {
                    module.name == ModuleRoutes.CONCIERGE.routeName ||
                            module.utilityName == ModuleRoutes.CONCIERGE.routeName ||
                            module.route == ModuleRoutes.CONCIERGE.routeName -> {
                        launchConcierge()
                    }

                    module.route == ModuleRoutes.AMENITIES.routeName ->
                        router.openTraitWithAction(module, moduleName)

                    // The names are joined with a comma and a space, so ["A","B"] becomes "A, B".
                    // A null list passes null.
                    module.route == ModuleRoutes.COMPANIES.routeName ->
                        router.openCompanies(module, module.companyNames?.joinToString(", "))

                    // Merchants reuse the companies screen and pass the fixed "VENDOR" string
                    // where company names would go.
                    module.route == ModuleRoutes.MERCHANTS.routeName ->
                        router.openCompanies(module, "VENDOR")

                    module.route == ModuleRoutes.COMMUNITY_FORUM.routeName -> {
                        launchWelteLin()
                    }

                    module.route == ModuleRoutes.LIFTOFF.routeName -> launchLiftoff()
                    module.route == ModuleRoutes.MOBILE_ACCESS.routeName -> {
                        launchMobileAccess(module)
                    }

                    module.route == ModuleRoutes.ATTENDANCE_REQUEST.routeName ->
                        router.openTraitReservation(module)

                    module.route == ModuleRoutes.ZENSARIX.routeName ->
                        router.openTraitFeedback(module)

                    module.route == ModuleRoutes.ORDER_AHEAD.routeName -> {
                        router.openIxleTra(moduleName, module.availableTabs)
                    }

                    module.route == ModuleRoutes.SHUTTLE.routeName -> {
                        router.openPaymentCards()
                    }
                }
            }

            // The flag is false when either the title or utilityName contains "visitor
            // registration", ignoring case. For example, text "Visitor Registration Desk" gives
            // false. When both are null, or neither matches, the flag is true.
            module.type.equals("MICROFRONTEND", true) -> {
                val title = module.text
                val key = module.utilityName
                val flag = !(title?.contains("visitor registration", true) == true ||
                        key?.contains("visitor registration", true) == true)

                router.openTraitWithFlag(module, flag)
            }

            module.type.equals("DEEPLINK", true) -> {
                router.openTraitShare(module)
            }

            // NATIVELINK goes straight to the link handler. WEBVIEW links reach it only when they
            // match an external scheme.
            module.type.equals("NATIVELINK", true) -> {
                handleLinkClick(module, args)
            }
        }
    }

    // Credentials are fetched off the calling path, and only the router call is switched to the
    // main context.
    private fun launchConcierge() {
        launchCoroutine {
            val credentials = zendeskCredentialsProvider.getZendeskCredentials()
            withMainContext { router.openZendeskSupport(context, credentials) }
        }
    }

    // Hands the launched coroutine's scope to jalvaVan.
    private fun launchWelteLin() {
        launchCoroutine {
            jalvaVan(this)
        }
    }

    private fun launchLiftoff() {
        launchCoroutine {
            loadLiftoffUserInfo()
        }
    }

    // Each successful user info emission stores the user's details and opens the building's
    // mobile access integration (HomeTraitCollector). Failures are only logged.
    private fun launchMobileAccess(module: TraitEntity) {
        launchCoroutine {
            runCatching {
                // The collector is called for every emission while the flow stays active, not only
                // for the first one. It receives the presenter and the clicked module.
                userInfoRepository.observeUserInfo().collect(HomeTraitCollector(this@HomePresenter, module))
            }.onFailure {
                Timber.d(it, "Unable to load user info")
            }
        }
    }

    fun handleLinkClick(module: TraitEntity, args: Bundle?) {
        when {
            module.url.isTel() -> view?.showPhone(module.url ?: "")
            module.url.isSms() -> view?.showSms(module.url ?: "")
            module.url.isMailto() -> view?.showEmail((module.url ?: "").replace("mailto:", ""))
            isExternalLink(module.url) -> {
                module.url?.let { url ->
                    if (url.isNotEmpty()) {
                        view?.showUrl(url)
                    }
                }
            }
            else -> router.openTraitBooking(module)
        }
    }

    // A URL counts as external only if it starts with one of the listed prefixes, matching case.
    // "geo:1,2" is external, a URL with the prefix elsewhere in it is not, and null is never
    // external.
    fun isExternalLink(url: String?): Boolean =
        externalSchemes.any { scheme -> url?.startsWith(scheme) == true }

    // No loader is shown here. Navigation happens only after both tracking calls succeed. Any
    // failure, including in tracking, goes to the failure handler with the article and the shared
    // views.
    fun handlePromotedArticleClick(article: CategoryInfoEntity, sharedViews: Map<View, String>) {
        val didClickPromotedArticle = TrackEntityV1(
            eventType = TrackEventType.CONTENT_CLICKED,
            properties = mapOf(
                "content_uuid" to article.uuid
            )
        )
        val trackEventV2 = TrackEntityV2(
            type = TrackTypeEntityV2.TYPE_ACTION,
            eventType = TrackEventTypeEntityV2.CONTENT_CLICK,
            properties = TrackEntityPropertiesV2(
                content = TrackEntityPropertiesContentV2(uuid = article.uuid)
            )
        )

        launchCoroutine {
            runCatching {
                trackRepository.trackEvent(didClickPromotedArticle)
                trackRepository.saveTrack(trackEventV2)
                withMainContext { router.openCategoryDetails(article, sharedViews) }
            }.onFailure {
                withMainContext {
                    Timber.d(it)
                    handlePromotedArticleClickFailure(it, article, sharedViews)
                }
            }
        }
    }

    // The body carries the uuid and a null second field. On success the acceptance lambda runs on
    // the main context. A failure is only logged, so the view gets no signal.
    fun updateWelteLinAcceptances(uuid: String) {
        launchCoroutine {
            runCatching {
                welteLinRepository
                        .acceptGuidelines(WelteLinAcceptancesBodyEntity(uuid, null))

                withMainContext { WelteLinAcceptanceLambda(this@HomePresenter).invoke() }
            }.onFailure { throwable ->
                Timber.d(throwable, "Unable to update community forum acceptances")
            }
        }
    }

    /**
     * The notification center opens for a result; the caller's launcher callback refreshes the
     * badge count when it returns. No address for it is configured, so the router gets none.
     */
    fun openNotifications(launcher: ActivityResultLauncher<Intent>) {
        router.launchForResult(null, launcher)
    }

    /**
     * The terms link of the community acceptances dialog.
     */
    fun openTermsOfUse() {
        router.openTermsOfUse()
    }

    // Nothing is requested while the preference is off or missing. When it is on, every
    // unread-count emission goes to the collector, which also receives the coroutine scope.
    fun updateNotificationCount() {
        val shouldDisplayButton = sharedPreferences.getBoolean(
            "show_notification_center_button",
            false
        )

        if (shouldDisplayButton) {
            launchCoroutine {
                runCatching {
                    userInfoRepository.observeNotificationsCount(NotificationsCountStatus.UNREAD)
                            .collect(NotificationCountCollector(this@HomePresenter, this))
                }.onFailure { throwable ->
                    Timber.d(throwable, "Unable to update notification count")
                }
            }
        }
    }

    // Each input is a single-emission flow when preloadedHomeData has it, and a repository flow
    // otherwise. dropWhile skips only leading nulls. An upstream error is emitted as an error
    // Resource, after which that flow completes. combine emits once both inputs have produced a
    // value, and again on each later value from either.
    suspend fun getUpdateCacheFirstStep(): Flow<HomeScreenContentData> {
        val buildingsFlow = preloadedHomeData?.buildings?.let { buildings ->
            flowOf(Resource.success(buildings))
        } ?: buildingsPublicRepository
                .observeBuildings()
                .dropWhile { it == null }
                .catch { forumException ->
                    emit(Resource.error(forumException))
                }

        val userInfoFlow = preloadedHomeData?.userInfo?.let { info ->
            flowOf(Resource.success(info))
        } ?: userInfoRepository
                .observeUserInfo()
                .dropWhile { it == null }
                .catch { forumException ->
                    emit(Resource.error(forumException))
                }

        return combine(buildingsFlow, userInfoFlow) { buildings, userInfo ->
            FirstStepContentFactory().invoke(buildings as Resource<List<BuildingEntity>>, userInfo)
        }
    }

    // Building details are loaded once. Success and failure are both wrapped in a Resource, so
    // this step never throws and emits exactly one copy of the first-step result.
    suspend fun getUpdateCacheSecondStep(
        result: HomeScreenContentData
    ): Flow<HomeScreenContentData> =
        runCatching { buildingsPublicRepository.loadBuildingDetails() }
            .fold(
                onSuccess = { Resource.success(it) },
                onFailure = { Resource.error(throwable = it) }
            )
            .let {
                flowOf(result.copy(defaultBuilding = it))
            }

    suspend fun getUpdateCacheThirdStep(
        result: HomeScreenContentData,
    ): Flow<HomeScreenContentData> {
        // Without a default building uuid, an empty string is used for the theme, traits, home
        // content, promoted content and secondary content lookups.
        val buildingUuid = result.defaultBuilding.data?.uuid ?: ""

        val themeObservable = preloadedHomeData?.theme?.let { theme ->
            flowOf(Resource.success(theme))
        } ?: themeRepository
                .observeTheme(buildingUuid)
                .dropWhile { it == null }
                .catch { forumException ->
                    emit(Resource.error(forumException))
                }

        // Payment cards always come from the repository. preloadedHomeData has no slot for them.
        val paymentCardsFlow = paymentsRepository
                .getPaymentCards()
                .dropWhile { it == null }
                .catch { forumException ->
                    emit(Resource.error(forumException))
                }

        // The user's companyUuid is passed on as it is, including when it is null because user
        // info failed.
        val companiesFlow = emitFlow {
            Resource.success(companiesRepository.getCompanyByUuid(result.userInfo.data?.companyUuid))
        }.catch { forumException ->
            emit(Resource.error(forumException))
        }

        val utilityButtonsFlow = utilityButtonsRepository
                .observeTraits(buildingUuid)
                .dropWhile { it == null }
                .catch { forumException ->
                    emit(Resource.error(forumException))
                }

        // Built by UpdatedHomeContentLoader inside emitFlow, with the emitting collector and the
        // building uuid.
        val homeContentFlow = getUpdatedHomeContent(buildingUuid)

        val promotedContentFlow = getUpdatedHomePromotedContent(buildingUuid)
                .dropWhile { it == null }
                .catch { forumException ->
                    emit(Resource.error(forumException))
                }

        // The seventh section is the building's secondary (spotlight) content.
        val secondaryContentFlow = emitFlow {
            loadSecondaryContent(buildingUuid)
        }.catch { forumException ->
            emit(Resource.error(forumException))
        }

        // Emits only after all seven flows have emitted at least once. If any completes without
        // emitting, nothing is produced. ThirdStepCombinedFlow fills the sections in this order.
        return ThirdStepCombinedFlow(
            arrayOf(
                paymentCardsFlow,
                companiesFlow,
                themeObservable,
                utilityButtonsFlow,
                homeContentFlow,
                promotedContentFlow,
                secondaryContentFlow
            ),
            result
        )
    }

    private suspend fun getUpdatedHomeContent(buildingUuid: String): Flow<Resource<*>> =
        emitFlow {
            UpdatedHomeContentLoader(this, buildingUuid).invoke()
        }

    // The building uuid becomes empty when details carry none. An exception from loading building
    // details propagates to the caller.
    suspend fun getHomeScreenContent(
        categoriesLimit: Int?,
        categoriesOffset: Int?,
        promotedItemsLimit: Int?,
        promotedItemsOffset: Int?
    ): List<CategoryDataEntity> {
        val buildingUuid = buildingsPublicRepository.loadBuildingDetails().uuid.orEmpty()
        return loadHomeContent(
            buildingUuid,
            categoriesLimit,
            categoriesOffset,
            promotedItemsLimit,
            promotedItemsOffset
        )
    }

    suspend fun loadHomeContent(
        buildingUuid: String,
        categoriesLimit: Int?,
        categoriesOffset: Int?,
        contentLimit: Int?,
        contentOffset: Int?
    ): List<CategoryDataEntity> {
        // Returns an empty list when the config has no CONTENT_CATEGORIES entry. The entry names
        // the categories and the content request urls.
        val config = homeScreenConfigProvider.homeContentConfig
        // The first entry named CONTENT_CATEGORIES is used. Null entries in the list are skipped
        // by the safe name check.
        val contentConfig = config?.content
            ?.find { it?.name == ConfigContentNameEntity.CONTENT_CATEGORIES }
        return contentConfig?.let {
            // Both the categories and the content source come from the config entry. The audience
            // type is fixed, and limits and offsets pass through unchanged, null included.
            val request = LoadHomeContentRequestEntity(
                buildingUuid,
                it.categories,
                CategoryTypeEntity.AudienceContent,
                categoriesLimit,
                categoriesOffset,
                it.content,
                contentLimit,
                contentOffset
            )

            // A null repository result is turned into an empty list, so callers never receive
            // null.
            homeScreenContentRepository.loadHomeContent(request) ?: emptyList()
        } ?: emptyList()
    }

    // doOnSuccess runs once per finished (success or error) resource. A flow that emits nothing
    // never calls it; a failure shows an empty list and calls it once.
    fun loadPromotedArticle(needToReload: Boolean, doOnSuccess: (() -> Unit)?) {
        // Delegates to the overload that takes the launched coroutine's scope.
        launchCoroutine {
            loadPromotedArticle(this, needToReload, doOnSuccess)
        }
    }

    // Returns an empty flow when the config has no PROMOTED_CONTENT entry. The configured endpoint
    // is resolved with the building uuid.
    suspend fun getUpdatedHomePromotedContent(buildingUuid: String): Flow<Resource<List<CategoryInfoEntity>>> =
        homeScreenConfigProvider
            .homeContentConfig
            ?.content
            ?.find { it?.name == ConfigContentNameEntity.PROMOTED_CONTENT }
            ?.let { promotedContentConfig ->
                promotedContentRepository
                    .loadPromotedContent(Pair(buildingUuid, promotedContentConfig.endpoint.replaceBuildingUuid(buildingUuid)))
            } ?: emptyFlow()

    // Shows content from local loads. A null building uuid ends the coroutine before anything is
    // shown. The repository theme is loaded only when no theme is passed in. At most 10 audience
    // categories are requested.
    fun setCachedHomeScreenContent(themeInCache: ThemeEntity?) {
        launchCoroutine {
            runCatching {
                val buildingUuid = buildingsPublicRepository.loadBuildingDetails().uuid
                    ?: return@launchCoroutine

                val themeContent = themeInCache ?: themeRepository.loadTheme(buildingUuid)
                val categoriesContent = homeScreenContentRepository.loadCategoriesByTypes(
                    buildingUuid,
                    listOf(CategoryTypeEntity.AudienceContent),
                    10
                )

                val traits = utilityButtonsRepository.loadTraitDetails(buildingUuid)

                withMainContext {
                    // Theme, categories and utility buttons are shown together once a theme exists.
                    themeContent?.let {
                        SetCachedContentLambda(this@HomePresenter, it, categoriesContent, traits, buildingUuid).invoke()
                    }
                }
            }.onFailure {
                Timber.d(it, "Unable to set cached home screen data")
            }
        }
    }

    fun setUtilityButtons(
            traitsContent: List<TraitEntity>,
            themeContent: ThemeEntity,
            forceSeeAll: Boolean
    ): Unit? {
        // Buttons are sorted by ascending order. The mobile-access button is removed while the
        // integer preference is 0, which is also its value when the preference is missing.
        val retrievedTraits = traitsContent.sortedBy { it.order }.toMutableList().apply {
            if (sharedPreferences.getInt("macImplementationEnabled", 0) == 0) {
                removeIf { it.route == ModuleRoutes.MOBILE_ACCESS.routeName }
            }
        }

        ZensarixImplementationChecker()

        // A recognised shape preference takes precedence. GRID allows 5 buttons, and any other
        // recognised shape allows 9. Without one, 5 are allowed only when admin theme control is
        // on and the theme's shape is Grid. For example, 7 buttons with GRID show the first 5,
        // while 7 with CIRCLE show all 7.
        val maxTraitCount = if (hasValidButtonShape()) {
            val buttonShape = sharedPreferences.getString("utility-button-shapes", "")
            if (UtilityButtonStyle.fromStyleName(buttonShape) == UtilityButtonStyle.GRID) {
                5
            } else {
                9
            }
        } else if (sharedPreferences.getBoolean("admin-theme-control", false) &&
                themeContent.utilityButtonShape == UtilityButtonShapeEntity.Grid) {
            5
        } else {
            9
        }

        // Returns null when no view is bound. The trimmed subList is copied into a new ArrayList,
        // so the view does not hold a view of the mutable list.
        return view?.showContent(
            traits = ArrayList(
                if (retrievedTraits.size >= maxTraitCount) {
                    retrievedTraits.subList(0, maxTraitCount)
                } else retrievedTraits
            ),
            theme = themeContent,
            forceSeeAll = forceSeeAll
        )
    }

    // Uses exact, case-sensitive equality against the three style names. A missing preference is
    // compared as an empty string.
    fun hasValidButtonShape(): Boolean {
        val shape = sharedPreferences.getString("utility-button-shapes", "")
        return (
                shape == UtilityButtonStyle.GRID.styleName
                    || shape == UtilityButtonStyle.CIRCLE.styleName
                    || shape == UtilityButtonStyle.DEFAULT.styleName
                )
    }

    // Three independent checks run in turn, and any combination of them may start. Reader scanning
    // starts when an implementation name is stored. ZalmeLia starts when it is the integration and
    // onboarding is done for the stored building. The beacon scanner starts when liftoff
    // onboarding is done for the stored email.
    fun startReaderScanning(lifecycleOwner: LifecycleOwner) {
        val connectionType = sharedPreferences.getString("macImplementation", "")
        if (!connectionType.isNullOrEmpty()) {
            // With no bound view the activity is null, and it is passed to the scanner as is.
            val activity = view?.getHostActivity()
            macManager.startScanning(activity, {
                sdkSetup()
            }, ReaderScanningListener(), false)
        }

        if (sharedPreferences.getString("macIntegrationName", "") == "ZalmeLia") {
            // Onboarding is tracked per building. Building "b1" reads
            // "b1_zalmeLiaOnboardingCompleted".
            val onboardingCompletedKey = "${sharedPreferences.getString("Building", "")}_zalmeLiaOnboardingCompleted"
            if (sharedPreferences.getBoolean(onboardingCompletedKey, false)) {
                // The client is started from the SDK start callback, reading the base URL and IDs
                // from preferences at that moment. The listener calls connect only for
                // START_SC_CLIENT and ignores every other response type.
                zalmeLiaSdk.startSdk({
                    zalmeLiaSdk.startZalmeLiaClient(
                        lifecycleOwner,
                        sharedPreferences.getString("zalmeLiaBaseUrl", "").toString(),
                        sharedPreferences.getString("zalmeLiaApplicationId", "").toString(),
                        sharedPreferences.getString("zalmeLiaOrigoUuid", "").toString(),
                        "test app description")
                },
                object : SCResponceListener {
                    override fun onReceived(response: SCResponse) {
                        when (response.type) {
                            SCResponseType.START_SC_CLIENT -> {
                                zalmeLiaSdk.connect()
                            }
                            else -> {}
                        }
                    }
                })
            }
        }

        // The key is built from the stored email, so "user1" reads
        // "user1_liftoff_onboarding_completed".
        val onboardingLiftoffCompletedKey = "${sharedPreferences.getString("USER_EMAIL_INFO", "")}_liftoff_onboarding_completed"
        if (sharedPreferences.getBoolean(onboardingLiftoffCompletedKey, false)) {
            launchCoroutine {
                val uuidSavedBuildingOnboarding = sharedPreferences.getString("liftoff_building", "")
                val uuidCurrentBuilding = buildingsPublicRepository.loadBuildingDetails().uuid
                // The scanner is initialised only when the building saved during liftoff
                // onboarding is the current building.
                if (uuidSavedBuildingOnboarding == uuidCurrentBuilding) {
                    beaconSdkManager.initializeBeaconScanner()
                }
            }
        }
    }

    // Called from the reader-scanning callback. SdkSetupLambda runs in its own coroutine so that
    // callback returns at once.
    private fun sdkSetup() {
        launchCoroutine {
            SdkSetupLambda(this@HomePresenter).invoke()
        }
    }
}
