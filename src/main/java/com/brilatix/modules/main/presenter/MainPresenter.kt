/*
 * Drives the main screen by loading its data, choosing its bottom-navigation items and routing
 * deep links. When the view is created, localized strings load at once, then buildings, then the
 * theme, then the default building and cached user info, chained through nested callbacks. The
 * maintenance and update-blocker preference flags each replace the tabs with a single item;
 * otherwise the lazily built home and discover items are extended with optional spotlight and
 * profile items. Deep links are parsed, optionally tracked, matched against the user's buildings
 * and then sent to a tab, the router, a navigation command or the in-app browser. The view is held
 * only between bindView and unbindView, and every view call goes through a null check.
 */
package com.brilatix.modules.main.presenter

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.os.bundleOf
import com.brilatix.R
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.NavigationCommandHandler
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.entities.navigation.NavigationCommandEntity
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.core.services.GecinaIconsProvider
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.macmanager.data.MACInterface
import com.brilatix.modules.discover.view.DiscoverFragment
import com.brilatix.modules.home.view.HomeFragment
import com.brilatix.modules.main.ScreenItem
import com.brilatix.modules.main.ScreenItemPosition
import com.brilatix.modules.main.contract.MainContract
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.modules.main.entities.DeepLinkScreen
import com.brilatix.modules.main.view.MainFragment
import com.brilatix.modules.maintenance.view.MaintenanceFragment
import com.brilatix.modules.nopermissions.view.MissingCredentialsDialogFragment
import com.brilatix.modules.profile.v2.view.ProfileV2Fragment
import com.brilatix.modules.spotlight.view.SpotlightFragment
import com.brilatix.modules.updateblocker.view.UpdateBlockerFragment
import com.brilatix.services.AuthRepository
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.CompaniesRepository
import com.brilatix.services.HomeScreenContentRepository
import com.brilatix.services.ThemeRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.services.UtilityButtonsRepository
import com.brilatix.utils.extensions.getDeepLinkTags
import com.brilatix.utils.extensions.parseDeepLink
import com.brilatix.utils.tokenprovider.TokenProvider
import com.evradex.saltocontroller.repositories.SaltoHqoService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import java.util.SortedSet
import javax.inject.Inject

/**
 * Dependencies marked internal can be read by the helper objects that receive this presenter, such
 * as LoadBuildingsAction, SetScreenItemsBlock and TrackDeeplink. The coroutine scope and
 * dispatchers provider are passed on to CommonPresenter.
 */
class MainPresenter @Inject constructor (
    internal val context: Context,
    internal val router: MainContract.Router,
    private val navigationCommandHandler: NavigationCommandHandler,
    internal val sharedPreferences: SharedPreferences,
    internal val buildingsPublicRepository: BuildingsPublicRepository,
    internal val themeRepository: ThemeRepository,
    internal val userInfoRepository: UserInfoRepository,
    internal val companiesRepository: CompaniesRepository,
    internal val localizationProvider: LocalizedStringsProvider,
    internal val trackRepository: TrackRepository,
    internal val utilityButtonsRepository: UtilityButtonsRepository,
    private val gecinaIconsProvider: GecinaIconsProvider,
    private val authRepository: AuthRepository,
    private val macManager: MACInterface,
    private val tokenProvider: TokenProvider,
    internal val homeScreenContentRepository: HomeScreenContentRepository,
    private val saltoHqoService: SaltoHqoService,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), MainContract.Presenter {

    /**
     * Set by bindView and cleared by unbindView. Every use goes through ?., so a result that
     * arrives after unbinding is dropped rather than shown.
     */
    internal var view: MainContract.View? = null

    /**
     * Built on first access, so the two preference flags are read only at that moment and later
     * preference changes do not rebuild these arguments. addSecondaryContentItem adds to this same
     * set, so items accumulate across calls. A sorted set treats two items as duplicates when
     * their comparison returns zero, so an item that compares equal to an existing one is not
     * added.
     */
    internal val screenItems: SortedSet<ScreenItem> by lazy {
        sortedSetOf(
            ScreenItem(
                id = R.id.bottom_nav_home,
                title = context.getString(R.string.nav_bottom_HOME),
                icon = R.drawable.ic_home,
                fragmentName = HomeFragment::class.qualifiedName!!,
                position = ScreenItemPosition.HOME,
                fragmentArguments = bundleOf(
                    Pair("homescreen-ui-refresh", sharedPreferences.getBoolean(
                        "homescreen-ui-refresh", false)),
                    Pair("show-multiple-promoted-posts", sharedPreferences.getBoolean(
                        "show-multiple-promoted-posts", false))
                )
                ),
            ScreenItem(
                id = R.id.bottom_nav_discover,
                title = context.getString(R.string.nav_bottom_Discover),
                icon = R.drawable.ic_discover,
                fragmentName = DiscoverFragment::class.qualifiedName!!,
                position = ScreenItemPosition.DISCOVER,
                fragmentArguments = bundleOf(Pair("show-multiple-promoted-posts", sharedPreferences.getBoolean(
                    "show-multiple-promoted-posts", false)))
            )
        )
    }
    /**
     * selectTab looks tabs up here. While the set is empty, every lookup gives -1.
     */
    internal var currentItems = emptySet<ScreenItem>()
    internal var lastBuildingUuid: String? = ""
    /**
     * An empty list means the buildings are not known yet, and checkCredentialsForBuilding then
     * resolves them asynchronously instead of answering at once.
     */
    internal var buildings: List<BuildingEntity> = emptyList()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The as? cast leaves view null, instead of throwing, when the bound view does not implement
     * MainContract.View.
     */
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        this.view = view as? MainContract.View
    }

    override fun unbindView() {
        this.view = null
    }

    override fun onViewCreated() {
        // If no view is bound, the keys are null and loadLocalization does nothing.
        this.loadLocalization(view?.getLocalizationKeys())

        // The theme is loaded only once the buildings have been loaded
        launch {
            // The callback starts a fresh coroutine in the presenter's scope. loadTheme gets that
            // scope and calls loadInitialData when it finishes, so the order is buildings, then
            // theme, then default building and user info.
            LoadBuildingsAction(this@MainPresenter) {
                this@MainPresenter.launch {
                    loadTheme(this) { loadInitialData() }
                }
            }.run()
        }
        // launch returns at once, so this key is removed before the loading chain above has
        // finished.
        sharedPreferences.edit().remove("HqOAppInstanceUUID").apply()

        view?.requestNotificationsPermission()
    }

    override fun onViewDestroyed() {}

    fun onViewResumed() {
        view?.refreshChildFragments()
    }

    override fun handleCommand(command: NavigationCommandEntity, fragmentNavigator: FragmentNavigator) = navigationCommandHandler.handleCommand(command, fragmentNavigator)

    override fun handleDeepLink(
        buildingUuid: String,
        forceBuildingSwitch: Boolean,
        deepLinkParams: BranchDeepLink?
    ) {
        // openWithImages hides this indicator when the splash is opened for the chosen building.
        view?.showLoading()
        launch {
            try {
                // The chosen building becomes the default one, here and at the server, since the
                // splash opened below starts from the default building. If this call throws, the
                // theme is never observed and only the error toast is shown.
                buildingsPublicRepository.setBuildingFavorite(buildingUuid, true)

                // Every theme emission repeats both building switches, the chosen building's title
                // and the localization reload; the collector applies the loaded (or failed) theme,
                // which opens the splash for the chosen building. This coroutine stays suspended
                // while the flow is active.
                themeRepository.observeTheme(buildingUuid)
                    .onEach {
                        macManager.switchBuilding(buildingUuid)
                        saltoHqoService.switchBuilding(buildingUuid)
                        loadDefaultBuilding()
                        withMainContext {
                            // the strings come back on the calling thread, so they are asked on the main one
                            loadLocalization(view?.getLocalizationKeys())
                        }
                    }
                    .collect(SelectedBuildingCollector(this@MainPresenter, this, forceBuildingSwitch, deepLinkParams))
            } catch (e: Throwable) {
                Timber.d(e, "Unable to update default building")
                withMainContext { view?.showErrorToast() }
            }
        }
    }

    /**
     * loadStrings may deliver its result later. view is read when the callback runs, so strings
     * that arrive after unbinding are dropped. Null keys skip loading entirely.
     */
    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            localizationProvider.loadStrings(it) { localization ->
                view?.setLocalization(localization)
            }
        }
    }

    /**
     * Calls doOnSuccess with the first deep-link key that is also a building UUID the user has, or
     * with null when none match. Example: keys [b2, b9] and buildings [b9, b1] give b9, because
     * intersect keeps the order of the keys. When buildings are cached, the callback runs
     * synchronously. Otherwise a coroutine calls the overload that takes the callback first, and
     * the answer comes later.
     */
    fun checkCredentialsForBuilding(deepLinkBuildingKeys: ArrayList<String>, doOnSuccess: (buildingUuid: String?) -> Unit) {
        if (buildings.isEmpty()) {
            launch { checkCredentialsForBuilding(doOnSuccess, deepLinkBuildingKeys) }
        } else {
            val buildingsUuids = buildings.map { it.uuid }
            doOnSuccess(deepLinkBuildingKeys.intersect(buildingsUuids).firstOrNull())
        }
    }

    fun createReferralLink() {
        launch {
            try {
                // dropWhile skips only the leading null emissions. Once a non-null user info
                // arrives, every later value reaches ReferralLinkCollector, including nulls. The
                // collecting coroutine stays suspended while the flow is active.
                userInfoRepository.observeUserInfo()
                    .dropWhile { it == null }
                    .collect(ReferralLinkCollector(this@MainPresenter, this))
            } catch (t: Throwable) {
                Timber.d(t, "Unable to load user info")
            }
        }
    }

    /**
     * Looks the id up in currentItems and asks the router for that position, giving -1 when no
     * item has the id. Example: with currentItems [home, discover], the discover id gives position
     * 1. The result depends on the set's iteration order.
     */
    fun selectTab(item: Int) {
        val navigationIndex = currentItems.indexOfFirst { it.id == item }
            .takeIf { it >= 0 }
            ?: -1
        router.navigateToPosition(navigationIndex)
    }

    /**
     * Does nothing when the JSON is null or cannot be parsed. Tracking runs only for guaranteed
     * matches. Routing then depends on the tags: links with tags act only when they are building
     * deep links, and links without tags go to handleDeeplinkAction.
     */
    fun handleBranchDeepLink(branchUniversalObject: JSONObject?, fragmentNavigator: MainFragment) {
        branchUniversalObject.parseDeepLink()?.also { deepLinkParams ->
            if(deepLinkParams.matchGuaranteed) {
                // Referee UUID and app-install are always sent, while content type and content
                // UUID are added only when non-blank.
                val additionalParameters = buildMap {
                    put("referee_uuid", deepLinkParams.refereeUuid)
                    put("app_install", deepLinkParams.appInstall)
                    deepLinkParams.contentType?.takeIf { it.isNotBlank() }?.let {
                        put("content_type", it)
                    }
                    deepLinkParams.contentUuid?.takeIf { it.isNotBlank() }?.let {
                        put("content_uuid", it)
                    }
                }
                // Shown before tracking starts; TrackDeeplink runs in its own coroutine, so
                // routing below proceeds without waiting for it.
                view?.showLoading()
                launch {
                    @Suppress("UNCHECKED_CAST")
                    with(TrackDeeplink(this@MainPresenter, additionalParameters.toMutableMap() as MutableMap<String, Any>, deepLinkParams)) { invoke() }
                }
            }
            // A building deep link with tags leaves all further routing to
            // BuildingDeepLinkCallback, which runs only after a building match has been looked up.
            if (deepLinkParams.getDeepLinkTags().isNotEmpty()) {
                if (deepLinkParams.isBuildingDeepLink) {
                    deepLinkParams.getDeepLinkTags().takeIf { it.isNotEmpty() }
                        ?.let { deepLinkBuildingKeys ->
                            checkCredentialsForBuilding(deepLinkBuildingKeys, BuildingDeepLinkCallback(this, deepLinkParams, fragmentNavigator))
                        }
                        ?: Timber.d("Unable to get deeplink building UUID")
                }
            } else {
                handleDeeplinkAction(deepLinkParams, fragmentNavigator)
            }
        }
    }

    /**
     * A navigation command is used first, but only when direct content links are enabled in
     * preferences or the command comes from a notification. Otherwise a link without a content
     * UUID is routed by its screen, then its SDK module, then its vertical module. A link with a
     * content UUID opens that article.
     */
    fun handleDeeplinkAction(
        deepLinkParams: BranchDeepLink,
        fragmentNavigator: FragmentNavigator
    ) {
        val navigationCommand = deepLinkParams.navigationCommand
        if (navigationCommand != null && (sharedPreferences.getBoolean(
                "enable-direct-link-for-content",
                false
            ) || deepLinkParams.isNotificationNavigationCommand)
        ) {
            val command = navigationCommand.toDomainEntity()
            navigationCommandHandler.handleCommand(command, fragmentNavigator)
        } else if (deepLinkParams.contentUuid.isNullOrBlank()) {
            deepLinkParams.screen?.also { screen->
                val bundleWithExtras = bundleOf(Pair("amenity_uuid", deepLinkParams.amenityUuid))
                // Each tab case calls both selectTab here, which navigates by index in
                // currentItems, and router.selectTab with the same id.
                when (screen) {
                    DeepLinkScreen.Notifications -> router.openHome()
                    DeepLinkScreen.Discover -> {
                        selectTab(R.id.bottom_nav_discover)
                        router.selectTab(R.id.bottom_nav_discover)
                    }
                    DeepLinkScreen.Spotlight -> {
                        selectTab(R.id.bottom_nav_spotlight)
                        router.selectTab(R.id.bottom_nav_spotlight)
                    }
                    DeepLinkScreen.Drawer -> view?.openDrawer()
                    DeepLinkScreen.Profile -> router.openProfile()
                    DeepLinkScreen.MobileAccess -> {
                        // The comparison is case-sensitive, and a missing preference gives an
                        // empty string, which leads to restartApp.
                        if (sharedPreferences.getString("macIntegrationName", "").equals("Dallanex", ignoreCase = false)) {
                            router.showMenu()
                        } else {
                            router.restartApp()
                        }
                    }
                    else -> launch {
                        ScreenDeepLinkCoroutine(this@MainPresenter, screen, bundleWithExtras).invoke(this)
                    }
                }
            } ?: run {
                // Needs a non-blank URL and at least one building tag; otherwise nothing happens
                // for the SDK module.
                deepLinkParams.sdkModule?.also { sdkModule ->
                    val deepLinkBuildingKeys = deepLinkParams.getDeepLinkTags()
                    sdkModule.url?.takeIf { it.isNotBlank() && deepLinkBuildingKeys.isNotEmpty() }
                        ?.let { url ->
                            checkCredentialsForBuilding(deepLinkBuildingKeys) { buildingUuid ->
                                buildingUuid
                                    ?.takeIf { buildingId -> buildingId.isNotBlank() }
                                    ?.let { buildingId -> launch { DeepLinkActionCoroutine(this@MainPresenter, buildingId, deepLinkParams).invoke(this) } }
                                    ?: view?.showMissingCredentialsDialog(MissingCredentialsDialogFragment.DialogType.MISSING_BUILDING)
                            }
                            // Runs right after the credential check is requested. When buildings
                            // still have to load, the browser opens before the callback decides
                            // between DeepLinkActionCoroutine and the missing-building dialog.
                            router.openInAppBrowser(url)
                        }
                } ?: run {
                    // Reached only when the link has neither a screen nor an SDK module.
                    deepLinkParams.verticalModule?.also { launch { LoadUtilityButtonsAction(deepLinkParams, this@MainPresenter).run() } }
                }
            }
        } else {
            // The click is tracked with an empty content type. The article opens whether tracking
            // succeeds or fails, so a tracking failure never blocks navigation.
            launch {
                deepLinkParams.contentUuid?.also { contentUuid ->
                    with(TrackContentClickedEvent(this@MainPresenter, contentType = "", contentUuid = contentUuid,
                        onSuccess = { router.openArticle(contentUuid) },
                        onError = { router.openArticle(contentUuid) })) { invoke() }
                }
            }
        }
    }

    /**
     * Maintenance mode is checked before the update blocker, so it wins when both are set. In both
     * cases the bundle is cleared and a single home-position item replaces all tabs. Otherwise,
     * when the items are unchanged, the secondary content is added directly; when they differ,
     * SetScreenItemsBlock rebuilds them in a coroutine.
     */
    fun setScreenItems(bundle: Bundle?, areSameItems: Boolean) {
        if (sharedPreferences.getBoolean("MAINTENANCE_MODE", false)) {
            bundle?.clear()
            view?.showScreenItems(
                setOf(
                    ScreenItem(
                        R.id.bottom_nav_home,
                        context.getString(R.string.title_maintenance),
                        R.drawable.ic_home,
                        MaintenanceFragment::class.qualifiedName!!,
                        ScreenItemPosition.HOME
                    )
                )
            )
        } else if (sharedPreferences.getBoolean("UPDATE-BLOCKER", false)) {
            bundle?.clear()
            view?.showScreenItems(
                setOf(
                    ScreenItem(
                        R.id.bottom_nav_home,
                        context.getString(R.string.title_update_blocker),
                        R.drawable.ic_home,
                        UpdateBlockerFragment::class.qualifiedName!!,
                        ScreenItemPosition.HOME
                    )
                )
            )
        } else {
            // A bundle that is null, or has no secondaryContent entry, gives null, and then no
            // spotlight item is added.
            val secondaryContent = bundle?.getParcelable<BuildingEntity>("secondaryContent")
            if (areSameItems) {
                addSecondaryContentItem(bundle, secondaryContent)
            } else {
                launch {
                    SetScreenItemsBlock(bundle, this@MainPresenter, kotlin.jvm.internal.Ref.ObjectRef<BuildingEntity?>().apply { element = secondaryContent }).invoke(this)
                }
            }
        }
    }

    /**
     * Hides the loading indicator shown by handleDeepLink or handleBranchDeepLink. The
     * show-loading-animation flag picks the newer splash; both splashes receive the same five
     * arguments.
     */
    fun openWithImages(
        backgroundBitmap: Bitmap?,
        logoBitmap: Bitmap?,
        forceBuildingSwitch: Boolean,
        showBackgroundImage: Boolean,
        deepLinkParams: BranchDeepLink?
    ) {
        view?.hideLoading()
        if (sharedPreferences.getBoolean("show-loading-animation", false)) {
            router.openSplashV2(
                backgroundBitmap,
                logoBitmap,
                forceBuildingSwitch,
                showBackgroundImage,
                deepLinkParams
            )
        } else {
            router.openSplashV1(
                backgroundBitmap,
                logoBitmap,
                forceBuildingSwitch,
                showBackgroundImage,
                deepLinkParams
            )
        }
    }

    /**
     * Mutates the shared screenItems set and then shows the whole set. The spotlight item is added
     * only when secondaryContent is non-null, and its title falls back to an empty string.
     */
    fun addSecondaryContentItem(bundle: Bundle?, secondaryContent: BuildingEntity?) {
        with(sharedPreferences) {
            with(screenItems) {
                val isGecina = "vornado".equals("youfirstbureau", true) && secondaryContent?.uuid in context.resources.getStringArray(R.array.gecina_buildings_uuids)
                secondaryContent?.also { buildingEntity ->
                    add(
                        ScreenItem(
                            id = R.id.bottom_nav_spotlight,
                            title = buildingEntity.secondaryContent?.name.orEmpty(),
                            drawable = if (isGecina) null else buildingEntity.secondaryContent?.imageUrl,
                            icon = if (isGecina) gecinaIconsProvider.getIconResId("Spotlight tab") ?: R.drawable.ic_discover else R.drawable.ic_discover,
                            fragmentName = SpotlightFragment::class.qualifiedName!!,
                            position = ScreenItemPosition.SECONDARY_CONTENT,
                            fragmentArguments = bundleOf(
                                "title" to buildingEntity.secondaryContent?.name,
                                "show-multiple-promoted-posts" to getBoolean("show-multiple-promoted-posts", false))
                        )
                    )
                }

                // Both flags are copied from current preferences into the bundle, overriding any
                // values it already carried.
                bundle?.putBoolean(
                    "homescreen-ui-refresh",
                    getBoolean("homescreen-ui-refresh", false)
                )

                bundle?.putBoolean(
                    "show-multiple-promoted-posts",
                    getBoolean(
                        "show-multiple-promoted-posts",
                        false
                    )
                )
                // The home item's arguments become the caller's bundle, so its extras reach
                // HomeFragment together with the two copied flags. A null bundle leaves the lazily
                // built arguments in place.
                if (bundle != null) {
                    find { it.id == R.id.bottom_nav_home }?.apply { fragmentArguments = bundle }
                }

                // The profile tab is added only when the bundle explicitly sets
                // extra_use_drawer_v2 to true; a null bundle or a missing key adds nothing.
                if (bundle?.getBoolean("extra_use_drawer_v2", false) == true) {
                    screenItems.add(ScreenItem(R.id.bottom_nav_profile, context.getString(R.string.nav_bottom_Profile), null, R.drawable.ic_new_user_profile,
                        ProfileV2Fragment::class.qualifiedName!!, bundleOf(), ScreenItemPosition.PROFILE))
                }

                // The cached-data flag is false when the bundle is null or lacks the key.
                view?.showSortedItems(
                    this,
                    bundle?.getBoolean("extra_contains_cached_data", false) ?: false
                )
            }
        }
    }

    /**
     * Two independent coroutines, so the default building and cached user info may finish in
     * either order.
     */
    fun loadInitialData() {
        launch {
            loadDefaultBuilding()
        }
        launch {
            loadCachedUserInfo()
        }
    }

}
