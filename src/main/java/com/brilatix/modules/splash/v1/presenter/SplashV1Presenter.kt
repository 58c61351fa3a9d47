/*
 * Drives splash start-up: it settles the app language, gathers user, buildings and company data
 * for analytics from cache or the network, then loads home screen content (theme, traits,
 * categories, promoted items, spotlights) and passes it to the view or router. Work runs through
 * launch on the presenter scope, and view and router callbacks are switched to the main context
 * with withMainContext. The bound view and segmentData are the shared state. segmentData is
 * written while the segment info is collected, and loadHomeScreenContent later reads its default
 * building. Each view call goes through a nullable reference, so results that arrive after
 * unbindView are dropped.
 */
package com.brilatix.modules.splash.v1.presenter

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.view.View
import androidx.core.content.edit
import com.sydalio.android.Sydalio
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.entities.localization.Language
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.failIfTooManyRequests
import com.brilatix.core.utils.extensions.failIfUnauthorized
import com.brilatix.core.utils.extensions.putJson
import com.brilatix.core.utils.extensions.replaceBuildingUuid
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.homecontent.CategoryTypeEntity
import com.brilatix.entities.homecontent.ConfigContentNameEntity
import com.brilatix.entities.homecontent.LoadHomeContentRequestEntity
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.modules.splash.v1.contract.SplashV1Contract
import com.brilatix.services.AuthRepository
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.CompaniesRepository
import com.brilatix.services.HomeScreenContentRepository
import com.brilatix.services.MACRepository
import com.brilatix.services.PromotedContentRepository
import com.brilatix.services.ThemeRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.services.UtilityButtonsRepository
import com.brilatix.services.WhitelabelBaseUrlRepository
import com.brilatix.utils.extensions.getDeepLinkTags
import com.brilatix.utils.extensions.parseDeepLink
import com.brilatix.utils.homescreenconfigprovider.HomeScreenConfigProvider
import com.brilatix.utils.tokenprovider.TokenProvider
import io.branch.referral.BranchError
import app.lorrerix.ProviderApiHelper
import kotlinx.coroutines.async
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import org.json.JSONObject
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * launch and withMainContext, used throughout, come from CommonPresenter, which is built from the
 * injected scope and dispatchers. trackRepository is not kept as a property; it is only passed on
 * to that base class.
 */
class SplashV1Presenter @Inject constructor(
    internal val router: SplashV1Contract.Router,
    internal val authRepository: AuthRepository,
    internal val themeRepository: ThemeRepository,
    internal val buildingsPublicRepository: BuildingsPublicRepository,
    internal val utilityButtonsRepository: UtilityButtonsRepository,
    internal val homeScreenContentRepository: HomeScreenContentRepository,
    internal val sharedPreferences: SharedPreferences,
    internal val userInfoRepository: UserInfoRepository,
    private val macRepository: MACRepository,
    internal val defaultModuleCustomizationsProvider: DefaultModuleCustomizationsProvider,
    internal val context: Context,
    internal val whitelabelBaseUrlRepository: WhitelabelBaseUrlRepository,
    private val companiesRepository: CompaniesRepository,
    private val fontsProvider: FontsProvider,
    internal val promotedContentRepository: PromotedContentRepository,
    private val homeScreenConfigProvider: HomeScreenConfigProvider,
    private val localizationProvider: LocalizedStringsProvider,
    private val tokenProvider: TokenProvider,
    trackRepository: TrackRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), SplashV1Contract.Presenter {

    /**
     * Stays null until bindView gets a contract view. It is cleared by unbindView, and every use
     * goes through ?. so calls made without a view do nothing.
     */
    internal var view: SplashV1Contract.View? = null
    /**
     * Read by loadHomeScreenContent for the default building uuid. While it is null, no MAC
     * implementation is loaded and content is requested with the uuid "" instead.
     */
    internal var segmentData: SegmentData? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // Safe cast: a view that does not implement SplashV1Contract.View leaves the presenter
        // with no view instead of throwing.
        this.view = (view as? SplashV1Contract.View?)
    }


    /**
     * Null keys load nothing. The callback writes to whatever view is bound when the strings
     * arrive, not the one that asked.
     */
    override fun loadLocalization(keys: MutableList<String>?) {
        if (keys != null) {
            localizationProvider.loadStrings(keys, callback = { result ->
                view?.setLocalization(result)
            })
        }
    }

    /**
     * Requests strings for the freshly created view's keys before resetting the fonts provider.
     */
    override fun onViewCreated() {
        loadLocalization(keys = view?.localizationKeys)

        fontsProvider.reset()
    }

    override fun onViewDestroyed() {
    }

    override fun unbindView() {
        this.view = null
    }

    /**
     * Decides between signing out and switching building from the Branch result. The token check
     * runs inside launch, not on the caller's thread.
     */
    fun handleBranchDeeplink(
        isCacheAvailable: Boolean,
        shouldLoadContent: Boolean,
        preloadedData: PreloadedHomeData?,
        deeplinkObject: JSONObject?,
        error: BranchError?
    ) {
        // parseDeepLink is called on a possibly null JSONObject. When it yields null, branchData
        // is null too and the sign-out branch cannot be taken.
        val deeplinkEntity = deeplinkObject.parseDeepLink()
        val branchData = deeplinkEntity?.getDeepLinkTags()
        launch {
            // Sign-out happens only when all three hold: the link carries tags, Branch reported no
            // error, and the stored token is blank. A link with tags and an empty token goes to
            // onEmptyToken; the same link with a token goes to switchToBuilding.
            if (!branchData.isNullOrEmpty() && error == null && tokenProvider.getToken().isBlank()) {
                Timber.v("Unable to load user info caused empty token when deeplink is present")
                onEmptyToken()
            } else {
                // The tags are the linked building uuids: the linked building is selected and the
                // view opens home with the deeplink. Without tags, or on a Branch error, the view
                // opens home without it.
                switchToBuilding(branchData, error, shouldLoadContent, deeplinkEntity, preloadedData, isCacheAvailable)
            }
        }
    }

    /**
     * Settles the language and then continues loading through setAppLanguageOnDone. Each branch of
     * the when below invokes it exactly once, after any preference write.
     */
    fun loadContent(
        bitmap: Bitmap?,
        preloadedData: PreloadedHomeData?,
        deeplinkEntity: BranchDeepLink?,
        sharedElements: Map<View, String>,
        isCacheAvailable: Boolean,
        manualBuildingSwitch: Boolean
    ) {
        // Bundles every argument so that each language branch can continue with the same call.
        val setAppLanguageOnDone =
            LoadContentLambda(this, sharedElements, bitmap, deeplinkEntity, manualBuildingSwitch, isCacheAvailable, preloadedData)
        Timber.v("Check App Language")
        val deviceLanguage = Locale.getDefault()
        // The saved choice is stored as JSON and parsed back into a Language. A missing preference
        // gives null.
        val savedLanguage = sharedPreferences.getString("selected_language", null)
            ?.let { ProviderApiHelper.parseJson(it, Language::class.java) }
        val systemLanguage = sharedPreferences.getString("system_language", null)
            ?.let { ProviderApiHelper.parseJson(it, Language::class.java) }

        // The preference flag only switches ID mode on; nothing here switches it off.
        if (sharedPreferences.getBoolean("show-sydalio-id-mode", false)) {
            Sydalio.enableShowIdMode()
        }

        when {
            // A language the user picked wins, and the stored system language is left untouched.
            savedLanguage != null -> setAppLanguageOnDone()
            // Taken when no system language is stored, or when the stored code differs from the
            // device's full tag. Example: stored code "de" and device tag "de-DE" differ, so the
            // device language is looked up again.
            deviceLanguage.toLanguageTag() != systemLanguage?.languageCode && systemLanguage != null
                    || deviceLanguage.toLanguageTag() != Language.ENGLISH.languageCode && systemLanguage == null
                    || systemLanguage == null -> {

                val language =
                    Language.values().firstOrNull {
                        // Matches either the full tag or the bare language, in enum order.
                        // Example: device "pt-BR" matches an entry coded "pt-BR" or "pt",
                        // whichever comes first.
                        it.languageCode == deviceLanguage.toLanguageTag() || it.languageCode == deviceLanguage.language
                    }
                if (language != null) {
                    Timber.v("Load language ${language.displayName}")
                    // Storing the match lets the next start with the same device tag skip this
                    // lookup, if the match's code equals that tag.
                    sharedPreferences.edit {
                        putJson("system_language", language)
                    }

                    setAppLanguageOnDone()
                } else {
                    // With no matching entry nothing is stored, so the lookup runs again on the
                    // next start.
                    Timber.v("\u0421an't find the device language")
                    setAppLanguageOnDone()
                }
            }
            else -> setAppLanguageOnDone()
        }

        // Whenever the listener fires, strings are reloaded for the keys of the view bound at that
        // moment.
        Sydalio.attachInputListener {
            loadLocalization(view?.localizationKeys)
        }
    }

    /**
     * onCheckFinished gets false synchronously when checking is not allowed or the default module
     * is hidden. Otherwise the answer comes later from the coroutine.
     */
    fun checkCanHideDefaultSplashImage(onCheckFinished: (canHideSplash: Boolean) -> Unit, canCheckDefaultModule: Boolean) {
        if (canCheckDefaultModule && defaultModuleCustomizationsProvider.isDefaultModuleVisible()) {
            launch {
                checkCanHideDefaultSplashImageInScope(this@SplashV1Presenter, onCheckFinished)
            }
        } else {
            onCheckFinished(false)
        }
    }

    /**
     * Clears the session and opens the sign-in screen, also when clearing fails.
     */
    internal fun onEmptyToken() {
        // A failed sign-out is only logged, so navigation to the email screen always follows. It
        // runs on the main context.
        launch {
            Timber.v("Unable to load user info caused empty token")
            try {
                authRepository.signOut()
            } catch (throwable: Throwable) {
                Timber.d(throwable, "Unable to clear databases")
            }
            withMainContext { router.navigateToEmail() }
        }
    }

    /**
     * Plays the custom logo and then hands the cached state to the view (OnStartLoaded).
     */
    internal fun onStartLoaded(forceRefresh: Boolean) {
        launch {
            OnStartLoaded(this@SplashV1Presenter, forceRefresh).run()
        }
    }

    /**
     * onDone is called exactly once. It is called synchronously with false when the flag is off or
     * the token is not V2, and later on the main context with the upgrade result.
     */
    fun upgradeJwtToken(onDone: (Boolean) -> Unit) {
        val isJwtTokenRefreshEnabled = sharedPreferences.getBoolean("enable-jwt-token-refresh-endpoints", false)
        if (isJwtTokenRefreshEnabled) {
            val refreshToken = tokenProvider.getRefreshToken()
            // V2 means there is no usable refresh token and the expiry is -1 or lower. Example: a
            // null refresh token with expiry -1 is V2, so an upgrade is tried.
            val isJwtTokenV2 = (refreshToken.isNullOrBlank() && tokenProvider.getRefreshTokenExpiresIn() <= -1L)

            if (isJwtTokenV2) {
                launch {
                    try {
                        authRepository.upgradeJwtToken(token = tokenProvider.getToken())
                        withMainContext { onDone(true) }
                    } catch (error: Throwable) {
                        Timber.d(error, "Unable to upgrade to JWT V3")
                        withMainContext { onDone(false) }
                    }
                }
                // Returning here stops the trailing onDone(false) from also firing while the
                // upgrade runs.
                return
            }
        }
        onDone(false)
    }

    /**
     * Without a bound view nothing is shown and onDone is never called.
     */
    internal fun showHome(
        userInfo: UserInfoEntity? = null,
        buildingEntity: BuildingEntity? = null,
        buildings: List<BuildingEntity>? = null,
        companyName: String? = null,
        onDone: () -> Unit
    ) {
        view?.also {
            val isTokenAvailable = tokenProvider.getToken().isNotBlank()
            val refreshToken = tokenProvider.getRefreshToken()

            // The version label is null for a blank token. It is "V3" when there is also a
            // non-blank refresh token with expiry above -1, and "V2" otherwise. Example: a token
            // with expiry -1 gives "V2".
            val isTokenAvailableV3 = !refreshToken.isNullOrBlank() && tokenProvider.getRefreshTokenExpiresIn() > -1
            it.showHomeScreen(
                userInfo,
                buildingEntity,
                emptyList(),
                buildings,
                companyName,
                if (isTokenAvailable) (if (isTokenAvailableV3) "V3" else "V2") else null,
                onDone
            )
        }
    }

    /**
     * The three cache reads start in parallel on the injected scope and are checked in order:
     * theme, utility buttons, home content. The first empty result returns false, and any
     * exception also gives false.
     */
    internal suspend fun isCacheAvailable(defaultBuildingUuid: String): Boolean {
        return try {
            val theme = defaultCoroutinesScope.async { themeRepository.loadTheme(defaultBuildingUuid) }
            val utilityButtons = defaultCoroutinesScope.async { utilityButtonsRepository.loadTraitDetails(defaultBuildingUuid) }
            val homeContent = defaultCoroutinesScope.async { loadHomeContent(defaultBuildingUuid) }

            val themeEntity = theme.await()
            // A theme that is missing or has a blank uuid counts as no cache.
            if (themeEntity?.uuid.isNullOrBlank()) {
                return false
            }

            val utilityItems = utilityButtons.await()
            if (utilityItems.isNullOrEmpty()) {
                return false
            }

            val homeContentItems = homeContent.await()
            if (homeContentItems.isNullOrEmpty()) {
                return false
            }

            true
        } catch (throwable: Throwable) {
            Timber.d(throwable, "Cache is not available")
            false
        }
    }

    /**
     * Picks cached or remote loading. Both paths end in the same success and error lambdas, built
     * once from the arguments.
     */
    internal fun loadHomeScreenContent(
        sharedElements: Map<View, String>,
        bitmap: Bitmap?,
        deeplinkEntity: BranchDeepLink?,
        manualBuildingSwitch: Boolean,
        isCacheAvailable: Boolean,
        preloadedData: PreloadedHomeData?
    ) {
        // The MAC implementation is observed only when segmentData names a default building.
        segmentData?.defaultBuildingEntity?.uuid?.let {
            loadMACImplementation(it)
        }

        val safeDefaultBuildingUuid = segmentData?.defaultBuildingEntity?.uuid ?: ""
        // segmentData is read when loading succeeds, not when it starts. Both redirects hand the
        // next screen's extras to the view, which animates to the main or policies screen.
        val redirectOnSuccess: (HomeScreenData) -> Unit = LoadHomeScreenContentSuccessLambda(
            bitmap, preloadedData, deeplinkEntity, this, sharedElements, manualBuildingSwitch
        )
        val redirectOnError: (Throwable) -> Unit = LoadHomeScreenContentErrorLambda(
            bitmap, preloadedData, deeplinkEntity, this, sharedElements, manualBuildingSwitch
        )

        // With cache, the cached content is tried first. The error handler passed to it starts the
        // remote load, so a cache failure falls back to remote. Only a remote failure reaches
        // redirectOnError.
        if (isCacheAvailable) {
            val redirectOnFailed = loadContentForHomeScreen(
                defaultBuildingUuid = safeDefaultBuildingUuid,
                preloadedData = preloadedData,
                redirectOnSuccess = redirectOnSuccess,
                redirectOnError = redirectOnError
            )
            loadCachedHomeScreenContent(
                defaultBuildingUuid = safeDefaultBuildingUuid,
                redirectOnSuccess = redirectOnSuccess,
                redirectOnError = redirectOnFailed
            )
        } else {
            loadRemoteHomeScreenContent(
                preloadedData = preloadedData,
                defaultBuildingUuid = safeDefaultBuildingUuid,
                redirectOnSuccess = redirectOnSuccess,
                redirectOnError = redirectOnError
            )
        }
    }

    /**
     * Collection runs in the presenter scope for as long as the repository flow keeps emitting.
     */
    private fun loadMACImplementation(buildingUuid: String) {
        launch {
            macRepository.observeMacImplementation(buildingUuid).collect(LoadMacImplementationCollector)
        }
    }

    /**
     * The five parts are fetched one after another. An exception from any of them, including
     * first() on a flow that ends with only LOADING items, skips success and runs redirectOnError
     * on the main context.
     */
    internal fun loadRemoteHomeScreenContent(
        preloadedData: PreloadedHomeData?,
        defaultBuildingUuid: String,
        redirectOnSuccess: (HomeScreenData) -> Unit,
        redirectOnError: (Throwable) -> Unit
    ) {
        launch {
            try {
                // The preloaded theme skips the theme request. Theme and traits are the first
                // finished answers of their repositories.
                val theme = preloadedData?.theme
                    ?: themeRepository.observeTheme(defaultBuildingUuid).first { it.status != Status.LOADING }.data
                val traits = utilityButtonsRepository.observeTraits(defaultBuildingUuid)
                    .first { it.status != Status.LOADING }.data
                // The home content and spotlight helpers catch repository failures and emit an
                // empty list. So those two parts are empty, not failed.
                val homeContent = getRemoteHomeContent(defaultBuildingUuid).first()
                val promotedBanners = getRemoteHomePromotedContent(defaultBuildingUuid).first { it.status != Status.LOADING }.data
                val spotlightsItems = getRemoteHomeSpotlightContent(defaultBuildingUuid).first()

                withMainContext {
                    redirectOnSuccess(
                        HomeScreenData(
                            themeEntity = theme,
                            traits = traits,
                            homeContents = homeContent,
                            promotedArticle = promotedBanners,
                            spotlightsItems = spotlightsItems,
                            isLoadedFromCache = false
                        )
                    )
                }
            } catch (throwable: Throwable) {
                withMainContext { redirectOnError(throwable) }
            }
        }
    }

    /**
     * Only builds a callback; the remote load starts when the cached path calls it. The throwable
     * it receives is ignored.
     */
    private fun loadContentForHomeScreen(
        defaultBuildingUuid: String,
        preloadedData: PreloadedHomeData?,
        redirectOnSuccess: (HomeScreenData) -> Unit,
        redirectOnError: (Throwable) -> Unit
    ): (Throwable) -> Unit = {
        loadRemoteHomeScreenContent(
            preloadedData = preloadedData,
            defaultBuildingUuid = defaultBuildingUuid,
            redirectOnSuccess = redirectOnSuccess,
            redirectOnError = redirectOnError
        )
    }

    /**
     * Reads the theme and then the home content, one after the other. The result has no traits,
     * promoted items or spotlights and is marked as loaded from cache.
     */
    private fun loadCachedHomeScreenContent(
        defaultBuildingUuid: String,
        redirectOnSuccess: (HomeScreenData) -> Unit,
        redirectOnError: (Throwable) -> Unit
    ) {
        launch {
            try {
                val theme = themeRepository.loadTheme(defaultBuildingUuid)
                val homeContent = loadHomeContent(defaultBuildingUuid)

                withMainContext {
                    redirectOnSuccess(
                        HomeScreenData(
                            themeEntity = theme,
                            traits = null,
                            homeContents = homeContent,
                            promotedArticle = null,
                            spotlightsItems = null,
                            isLoadedFromCache = true
                        )
                    )
                }
            } catch (throwable: Throwable) {
                withMainContext { redirectOnError(throwable) }
            }
        }
    }

    /**
     * Builds a request only if the home config has a content-categories entry. A missing entry or
     * any failure yields an empty list, wrapped in a one-item flow so first() gets exactly that
     * list.
     */
    private suspend fun getRemoteHomeContent(defaultBuildingUuid: String): Flow<List<CategoryDataEntity>> {
        val homeContent = try {
            val contentCategories = homeScreenConfigProvider.homeContentConfig?.content
                ?.firstOrNull { it?.name == ConfigContentNameEntity.CONTENT_CATEGORIES }
            if (contentCategories != null) {
                homeScreenContentRepository.loadHomeContent(
                    LoadHomeContentRequestEntity(
                        defaultBuildingUuid,
                        contentCategories.categories,
                        CategoryTypeEntity.AudienceContent,
                        10,
                        0,
                        contentCategories.content,
                        4,
                        0
                    )
                )
            } else {
                emptyList()
            }
        } catch (throwable: Throwable) {
            Timber.d(throwable, "Unable to load remote home content")
            emptyList()
        }
        return flowOf(homeContent)
    }

    private suspend fun getRemoteHomePromotedContent(
        defaultBuildingUuid: String
    ): Flow<Resource<List<CategoryInfoEntity>>> {
        // The promoted-content entry's endpoint has the building uuid substituted into it; a null
        // endpoint becomes an empty string first. Failures are not caught here, so they reach the
        // caller's catch.
        val promotedContent = homeScreenConfigProvider.homeContentConfig?.content
            ?.firstOrNull { it?.name == ConfigContentNameEntity.PROMOTED_CONTENT }
        if (promotedContent != null) {
            val url = promotedContent.endpoint.orEmpty().replaceBuildingUuid(defaultBuildingUuid)
            return promotedContentRepository.loadPromotedContent(Pair(defaultBuildingUuid, url))
        }
        // Without promoted-content config a success resource with null data is returned.
        // promotedArticle is then null instead of failing the load.
        return flowOf(Resource(Status.SUCCESS, null, null))
    }

    /**
     * Any failure gives an empty list without logging, wrapped in a one-item flow.
     */
    private suspend fun getRemoteHomeSpotlightContent(defaultBuildingUuid: String): Flow<List<CategoryDataEntity>> {
        val spotlightsItems = try {
            homeScreenContentRepository.loadCategoryItems(
                defaultBuildingUuid,
                CategoryTypeEntity.SecondaryContent,
                10,
                0,
                4,
                0
            )
        } catch (throwable: Throwable) {
            emptyList()
        }
        return flowOf(spotlightsItems)
    }

    /**
     * Preloaded buildings or user info become a single success resource. Otherwise the repository
     * is observed. Both pass through the two fail-if extensions before use.
     */
    private suspend fun loadRemoteInfoForSegmentAnalytics(
        preloadedData: PreloadedHomeData?
    ): Flow<SegmentData> {
        val buildingsFlow = (preloadedData?.buildings?.let { flowOf(Resource.success<List<BuildingEntity>?>(it)) }
            ?: buildingsPublicRepository.observeBuildings())
            .failIfUnauthorized().failIfTooManyRequests("Unable to load buildings")
            .dropWhile({ it.status == Status.LOADING })

        val userInfoFlow = (preloadedData?.userInfo?.let { flowOf(Resource.success(it)) }
            ?: userInfoRepository.observeUserInfo())
            .failIfUnauthorized().failIfTooManyRequests("Unable to load user info")
            .dropWhile({ it.status == Status.LOADING })

        // combine emits once both flows have emitted and again on each later emission. Company
        // name and default building are left null here and filled in later.
        return combine(buildingsFlow, userInfoFlow) { buildings, userInfo ->
            SegmentData(
                userInfoEntity = userInfo.data,
                buildings = buildings.data,
                companyName = null,
                defaultBuildingEntity = null,
                arePaymentsAndCompanyLoadedFromCache = false,
                areBuildingsAndUserLoadedFromCache = false
            )
        }
    }

    /**
     * Both cached reads run in parallel. If either throws, the remote path is used with the same
     * preloaded data.
     */
    private suspend fun loadCachedInfoForSegmentAnalytics(
        isCacheAvailable: Boolean,
        preloadedData: PreloadedHomeData?
    ): Flow<SegmentData> {
        return if (isCacheAvailable) {
            try {
                val buildings = defaultCoroutinesScope.async { buildingsPublicRepository.loadBuildingSettings() }
                val userInfoEntity = defaultCoroutinesScope.async { userInfoRepository.loadUserSettings() }

                flowOf(
                    SegmentData(
                        userInfoEntity = userInfoEntity.await(),
                        buildings = buildings.await(),
                        companyName = null,
                        defaultBuildingEntity = null,
                        arePaymentsAndCompanyLoadedFromCache = false,
                        areBuildingsAndUserLoadedFromCache = true
                    )
                )
            } catch (throwable: Throwable) {
                Timber.d(throwable, "Unable to load cached buildings, user and default building")
                loadRemoteInfoForSegmentAnalytics(preloadedData = preloadedData)
            }
        } else {
            loadRemoteInfoForSegmentAnalytics(preloadedData = preloadedData)
        }
    }

    /**
     * Copies the given segment data and adds the company name. Cached and remote paths make the
     * same company lookup and differ only in the payments-and-company flag. If the cached attempt
     * throws, the remote one runs, and its exception reaches the caller.
     */
    internal suspend fun getCachedSegmentInfo(segmentData: SegmentData?, isCacheAvailable: Boolean): SegmentData? {
        return if (isCacheAvailable) {
            try {
                val userInfoEntity = segmentData?.userInfoEntity
                val buildings = segmentData?.buildings
                val companyName = companiesRepository.getCompanyByUuid(userInfoEntity?.companyUuid).name

                SegmentData(
                    userInfoEntity = userInfoEntity,
                    buildings = buildings,
                    companyName = companyName,
                    defaultBuildingEntity = segmentData?.defaultBuildingEntity,
                    arePaymentsAndCompanyLoadedFromCache = true,
                    areBuildingsAndUserLoadedFromCache = segmentData?.areBuildingsAndUserLoadedFromCache ?: false
                )
            } catch (throwable: Throwable) {
                Timber.d(throwable, "Unable to load cached payments and company")
                getRemoteSegmentInfo(segmentData = segmentData)
            }
        } else {
            getRemoteSegmentInfo(segmentData = segmentData)
        }
    }

    /**
     * Exceptions from the company lookup are not caught here.
     */
    private suspend fun getRemoteSegmentInfo(segmentData: SegmentData?): SegmentData? {
        val userInfoEntity = segmentData?.userInfoEntity
        val buildings = segmentData?.buildings
        val companyName = companiesRepository.getCompanyByUuid(userInfoEntity?.companyUuid).name
        return SegmentData(
            userInfoEntity = userInfoEntity,
            buildings = buildings,
            companyName = companyName,
            defaultBuildingEntity = segmentData?.defaultBuildingEntity,
            arePaymentsAndCompanyLoadedFromCache = false,
            areBuildingsAndUserLoadedFromCache = segmentData?.areBuildingsAndUserLoadedFromCache ?: false
        )
    }

    fun startLoadInfoForSegmentAnalytics(useCache: Boolean, shouldLoadContent: Boolean, preloadedData: PreloadedHomeData?) {
        launch {
            // The cache check needs the default building uuid first. A missing uuid becomes ""
            // and the cache is checked under that key. Without cache the remote path is used.
            val cacheAvailable = useCache &&
                isCacheAvailable(buildingsPublicRepository.loadBuildingDetails().uuid.orEmpty())
            // Buildings and the base URL are refreshed first; shouldLoadContent decides whether the
            // background image (and with it the theme) is loaded once segment info is in.
            SegmentAnalyticsLoader(this@SplashV1Presenter, cacheAvailable, preloadedData, shouldLoadContent).run()
        }
    }

    internal fun loadInfoForSegmentAnalytics(
        fromCache: Boolean,
        preloadedHomeData: PreloadedHomeData?,
        onSuccess: () -> Unit
    ) {
        launch {
            try {
                // The token request runs first. If it or the building details fail, nothing is
                // collected, segmentData keeps its previous value, and the error handler decides
                // how start-up goes on.
                authRepository.getAuthToken()
                val defaultBuilding = buildingsPublicRepository.loadBuildingDetails()

                // Each emission stores the segment data, shows home (analytics) and goes on with
                // onStartLoaded; onSuccess runs after it.
                loadCachedInfoForSegmentAnalytics(
                    fromCache,
                    preloadedHomeData
                ).collect(
                    LoadInfoForSegmentAnalyticsCollector(defaultBuilding, this@SplashV1Presenter, this, fromCache, onSuccess)
                )
            } catch (throwable: Throwable) {
                Timber.d(throwable, "Unable to load info for segment analytics")
                // The handler receives fromCache, so it can tell which path failed.
                withMainContext { handleSegmentAnalyticsError(throwable, this@SplashV1Presenter, onSuccess, fromCache) }
            }
        }
    }

    /**
     * defaultBuildingEntity is a var so it can be set after the object is built; the other fields
     * are fixed. The two flags record which parts came from cache.
     */
    data class SegmentData(
        val userInfoEntity: UserInfoEntity?,
        val buildings: List<BuildingEntity>?,
        val companyName: String?,
        var defaultBuildingEntity: BuildingEntity?,
        val arePaymentsAndCompanyLoadedFromCache: Boolean,
        val areBuildingsAndUserLoadedFromCache: Boolean
    )

    /**
     * Results from the cache carry only the theme and home contents; the other lists are null.
     */
    data class HomeScreenData(
        val themeEntity: ThemeEntity?,
        val traits: List<TraitEntity>?,
        val homeContents: List<CategoryDataEntity>?,
        val promotedArticle: List<CategoryInfoEntity>?,
        val spotlightsItems: List<CategoryDataEntity>?,
        val isLoadedFromCache: Boolean
    )

    companion object
}
