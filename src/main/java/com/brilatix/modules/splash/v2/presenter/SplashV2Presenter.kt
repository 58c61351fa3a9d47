/*
 * Presenter for the splash screen. It binds a view, loads localized strings for it and collects
 * user info and buildings into SegmentData, either from cached settings or from live repository
 * flows. It checks whether a theme is cached for the default building, which decides the loading
 * state and whether the default splash image can be hidden. It also passes Branch deep links on,
 * stores the device language before content loads, loads the home theme cache-first with a remote
 * fallback, and upgrades JWT tokens. The view and segmentData are shared across these steps:
 * bindView must come before onViewCreated, and later steps read the default building uuid from
 * segmentData, which is an empty string while it is unset.
 */
package com.brilatix.modules.splash.v2.presenter

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import com.sydalio.android.Sydalio
import com.brilatix.core.data.repository.Resource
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
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.modules.splash.v2.contract.SplashV2Contract
import com.brilatix.services.AuthRepository
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.MACRepository
import com.brilatix.services.ThemeRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.services.WhitelabelBaseUrlRepository
import com.brilatix.utils.extensions.getDeepLinkTags
import com.brilatix.utils.extensions.parseDeepLink
import com.brilatix.utils.tokenprovider.TokenProvider
import io.branch.referral.BranchError
import java.util.Locale
import javax.inject.Inject
import app.lorrerix.ProviderApiHelper
import com.brilatix.core.data.repository.Status
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import org.json.JSONObject
import timber.log.Timber
import java.util.NoSuchElementException

/**
 * The injected coroutine scope goes to the base class and is also used directly for the async
 * cache loads below.
 */
class SplashV2Presenter @Inject constructor(
    internal val router: SplashV2Contract.Router,
    internal val authRepository: AuthRepository,
    internal val themeRepository: ThemeRepository,
    internal val buildingsPublicRepository: BuildingsPublicRepository,
    internal val sharedPreferences: SharedPreferences,
    internal val userInfoRepository: UserInfoRepository,
    internal val macRepository: MACRepository,
    internal val defaultModuleCustomizationsProvider: DefaultModuleCustomizationsProvider,
    internal val context: Context,
    internal val whitelabelBaseUrlRepository: WhitelabelBaseUrlRepository,
    private val fontsProvider: FontsProvider,
    private val localizationProvider: LocalizedStringsProvider,
    private val tokenProvider: TokenProvider,
    trackRepository: TrackRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), SplashV2Contract.Presenter {

    /**
     * Latest aggregated user and building info. While it is null, or has no default building,
     * every uuid lookup in this class falls back to an empty string.
     */
    internal var segmentData: SegmentData? = null
    /**
     * Nullable so that results arriving after unbindView reach no view; every callback reads it
     * through view?.
     */
    internal var view: SplashV2Contract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The as? cast leaves view null, without throwing, when the bound view does not implement
        // SplashV2Contract.View.
        this.view = view as? SplashV2Contract.View
    }

    /**
     * Null keys make this do nothing. The loaded strings go to whichever view is bound when the
     * callback fires.
     */
    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            localizationProvider.loadStrings(it) { strings ->
                view?.setLocalization(strings)
            }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        fontsProvider.reset()
    }

    override fun onViewDestroyed() {}

    override fun unbindView() {
        view = null
    }

    /**
     * On the cached path, the cache is used only if a theme is stored for the default building,
     * and the loading flag follows that check. For example, with fromCachedData true but no cached
     * theme, isCacheAvailable returns false, so the remote path runs and the view gets
     * setLoading(false). The remote path always reports false.
     */
    fun startLoadInfoForSegmentAnalytics(
        fromCachedData: Boolean,
        canOpenHomeScreen: Boolean,
        prerenderedData: PreloadedHomeData?
    ) {
        if (fromCachedData) {
            launchCoroutine {
                // The check is a suspend call, so it needs this coroutine. With no default
                // building it checks the empty uuid.
                val isCacheAvailable = fromCachedData && isCacheAvailable(segmentData?.defaultBuildingEntity?.uuid.orEmpty())
                loadInfoForSegmentAnalytics(isCacheAvailable, prerenderedData) {
                    view?.setLoading(isCacheAvailable)
                }
            }
        } else
            loadInfoForSegmentAnalytics(fromCachedData, prerenderedData) {
                view?.setLoading(false)
            }
    }

    fun loadInfoForSegmentAnalytics(
        fromCachedData: Boolean,
        prerenderedData: PreloadedHomeData?,
        onLoaded: () -> Unit
    ) {
        launchCoroutine {
            try {
                // The returned token is not used. A failure here, or in the building load below,
                // jumps to the catch block, which hands the error to handleSegmentAnalyticsError.
                authRepository.getAuthToken()
                val defaultBuilding = buildingsPublicRepository.loadBuildingDetails()
                // With remote data this collect is not one-shot. combine emits again whenever
                // buildings or user info update, so the collector (segment info, then the
                // loading state, and onLoaded) can run more than once. The cached path emits
                // exactly once.
                loadCachedInfoForSegmentAnalytics(fromCachedData, prerenderedData)
                    .collect(SegmentAnalyticsCollector(defaultBuilding, this@SplashV2Presenter, this, fromCachedData, onLoaded))
            } catch (e: Throwable) {
                Timber.d(e, "Unable to load info for segment analytics")
                withMainContext {
                    // On failure, segmentData keeps its earlier user and building fields, and the
                    // payments/company cache flag follows fromCachedData. This happens before the
                    // error handler runs, so the handler sees the updated state.
                    segmentData = loadCachedPaymentsAndCompany(segmentData, fromCachedData)
                    handleSegmentAnalyticsError(e, this@SplashV2Presenter, onLoaded, fromCachedData)
                }
            }
        }
    }

    /**
     * Prerendered data, when present, replaces each repository stream with a single success
     * emission. Each stream fails on unauthorized or too-many-requests responses. combine emits
     * only after both streams have produced a value, then once more for every later update.
     * defaultBuildingEntity is always null and both cache flags false here.
     */
    suspend fun loadRemoteInfoForSegmentAnalytics(prerenderedData: PreloadedHomeData?): Flow<SegmentData> {
        val buildings = (prerenderedData?.buildings?.let {
            flowOf(Resource.success<List<BuildingEntity>?>(it))
        } ?: buildingsPublicRepository.observeBuildings())
            .failIfUnauthorized()
            .failIfTooManyRequests("Unable to load buildings")
            .dropWhile { it.status == Status.LOADING }
        val userInfo = (prerenderedData?.userInfo?.let {
            flowOf(Resource.success(it))
        } ?: userInfoRepository.observeUserInfo())
            .failIfUnauthorized()
            .failIfTooManyRequests("Unable to load user info")
            .dropWhile { it.status == Status.LOADING }
        return combine(buildings, userInfo) { buildingsResponse, userInfoResponse ->
            SegmentData(
                userInfoEntity = userInfoResponse.data,
                buildings = buildingsResponse.data,
                defaultBuildingEntity = null,
                arePaymentsAndCompanyLoadedFromCache = false,
                areBuildingsAndUserLoadedFromCache = false
            )
        }
    }

    /**
     * When fromCachedData is false, the remote flows are returned directly. Otherwise the building
     * and user settings load concurrently, and any failure from either falls back to the remote
     * flows. The cached result is a flow with exactly one SegmentData.
     */
    private suspend fun loadCachedInfoForSegmentAnalytics(
        fromCachedData: Boolean,
        prerenderedData: PreloadedHomeData?
    ): Flow<SegmentData> {
        if (!fromCachedData)
            return loadRemoteInfoForSegmentAnalytics(prerenderedData)
        return try {
            val buildings = defaultCoroutinesScope.async {
                buildingsPublicRepository.loadBuildingSettings()
            }
            val userInfo = defaultCoroutinesScope.async {
                userInfoRepository.loadUserSettings()
            }
            // User info is awaited first and buildings second. An exception from either await
            // lands in the catch below.
            val user = userInfo.await()
            flowOf(
                SegmentData(
                    userInfoEntity = user,
                    buildings = buildings.await(),
                    defaultBuildingEntity = null,
                    arePaymentsAndCompanyLoadedFromCache = false,
                    areBuildingsAndUserLoadedFromCache = true
                )
            )
        } catch (error: Throwable) {
            Timber.d(error, "Unable to load cached buildings, user and default building")
            loadRemoteInfoForSegmentAnalytics(prerenderedData)
        }
    }

    /**
     * True only when a theme loads for the uuid and that theme has a non-blank uuid. A null theme,
     * a blank uuid or any exception gives false, so callers never see an error from this check.
     */
    internal suspend fun isCacheAvailable(buildingUuid: String): Boolean = try {
        val cachedTheme = defaultCoroutinesScope.async {
            themeRepository.loadTheme(buildingUuid)
        }.await()
        cachedTheme?.uuid.isNullOrBlank().not()
    } catch (error: Throwable) {
        Timber.d(error, "Cache is not available")
        false
    }

    /**
     * Copies the given data and sets arePaymentsAndCompanyLoadedFromCache to fromCachedData. A
     * null input gives a SegmentData with null user, buildings and default building, and a false
     * buildings/user cache flag.
     */
    private fun loadCachedPaymentsAndCompany(segmentData: SegmentData?, fromCachedData: Boolean): SegmentData =
        if (fromCachedData) {
            try {
                SegmentData(
                    userInfoEntity = segmentData?.userInfoEntity,
                    buildings = segmentData?.buildings,
                    defaultBuildingEntity = segmentData?.defaultBuildingEntity,
                    arePaymentsAndCompanyLoadedFromCache = true,
                    areBuildingsAndUserLoadedFromCache = segmentData?.areBuildingsAndUserLoadedFromCache ?: false
                )
            } catch (error: Throwable) {
                Timber.d(error, "Unable to load cached payments and company")
                withoutCachedPaymentsAndCompany(segmentData)
            }
        } else
            withoutCachedPaymentsAndCompany(segmentData)

    /**
     * Same copy as above, but the payments/company cache flag is forced to false.
     */
    private fun withoutCachedPaymentsAndCompany(segmentData: SegmentData?): SegmentData =
        SegmentData(
            userInfoEntity = segmentData?.userInfoEntity,
            buildings = segmentData?.buildings,
            defaultBuildingEntity = segmentData?.defaultBuildingEntity,
            arePaymentsAndCompanyLoadedFromCache = false,
            areBuildingsAndUserLoadedFromCache = segmentData?.areBuildingsAndUserLoadedFromCache ?: false
        )

    /**
     * The cache is checked only when the home screen may open and the default module is visible.
     * The callback then receives true, on the main context, exactly when a theme is cached. In
     * every other case it receives false at once, on the calling thread.
     */
    fun checkCanHideDefaultSplashImage(showHomeScreen: (Boolean) -> Unit, canOpenHomeScreen: Boolean) {
        if (canOpenHomeScreen && defaultModuleCustomizationsProvider.isDefaultModuleVisible())
            launchCoroutine {
                val canHide = isCacheAvailable(segmentData?.defaultBuildingEntity?.uuid.orEmpty())
                withMainContext {
                    showHomeScreen(canHide)
                }
            }
        else
            showHomeScreen.invoke(false)
    }

    fun handleBranchDeeplink(
        fromCachedData: Boolean,
        canOpenHomeScreen: Boolean,
        prerenderedData: PreloadedHomeData?,
        deepLinkData: JSONObject?,
        registrationData: BranchError?
    ) {
        // Parsing happens on the calling thread before the coroutine starts. deepLinkTags is null
        // when no deep link could be parsed, and that case falls into the null branch below.
        val deepLink = deepLinkData.parseDeepLink()
        val deepLinkTags = deepLink?.getDeepLinkTags()
        launchCoroutine {
            // The deep link is passed on only when Branch reported no error and the link has at
            // least one tag, its buildings: the first of them that the user has is switched to
            // before the link is followed. Otherwise the view receives null.
            val handledDeepLink = deepLink.takeIf { registrationData == null && !deepLinkTags.isNullOrEmpty() }
            if (handledDeepLink != null) {
                // The Branch error is passed along even though this branch runs only when it is
                // null.
                handleBranchDeeplinkSteps(deepLinkTags, registrationData, canOpenHomeScreen, handledDeepLink, prerenderedData, fromCachedData)
            } else {
                withMainContext {
                    view?.proceedAfterSplash(fromCachedData, canOpenHomeScreen, null, prerenderedData)
                }
            }
        }
    }

    /**
     * Nothing happens without a bound view. The empty list and the null argument are fixed values.
     */
    internal fun showHomeData(
        userInfo: UserInfoEntity?,
        defaultBuilding: BuildingEntity?,
        buildings: List<BuildingEntity>?,
        onAccept: () -> Unit
    ) {
        view?.let {
            // V3 tokens come with a refresh token and its expiry
            val jwtVersion =
                if (tokenProvider.getRefreshToken().isNotBlank() && tokenProvider.getRefreshTokenExpiresIn() > -1L) "V3" else "V2"
            it.onUserInfoLoaded(
                userInfo,
                defaultBuilding,
                emptyList(),
                buildings,
                null,
                if (tokenProvider.getToken().isNotBlank()) jwtVersion else null,
                onAccept
            )
        }
    }

    /**
     * Reads the stored languages, turns on ID mode when its preference flag is set, and may record
     * the device language before content loads. Every branch runs loadContentAction exactly once.
     * Afterwards an input listener is registered that reloads the view's localization, and each
     * call adds it again.
     */
    fun loadContent(
        bitmap: Bitmap?,
        prerenderedData: PreloadedHomeData?,
        deepLink: BranchDeepLink?,
        localization: Map<String, String>?,
        fromCachedData: Boolean,
        canOpenHomeScreen: Boolean
    ) {
        val loadContentAction =
            LoadContentLambda(this, mutableMapOf(), bitmap, deepLink, canOpenHomeScreen, fromCachedData, prerenderedData)
        Timber.d("Check App Language")
        val locale = Locale.getDefault()
        val selectedLanguage = sharedPreferences.getString("selected_language", null)?.let {
            ProviderApiHelper.parseJson(it, Language::class.java)
        }
        val systemLanguage = sharedPreferences.getString("system_language", null)?.let {
            ProviderApiHelper.parseJson(it, Language::class.java)
        }
        if (sharedPreferences.getBoolean("show-sydalio-id-mode", false)) {
            Sydalio.enableShowIdMode()
        }
        if (selectedLanguage != null) {
            // A language the user chose takes precedence, and the stored system language is left
            // untouched.
            loadContentAction()
        } else if (locale.toLanguageTag() != systemLanguage?.languageCode && systemLanguage != null ||
            locale.toLanguageTag() != Language.ENGLISH.languageCode && systemLanguage == null ||
            systemLanguage == null
        ) {
            // A Language entry matches either the full tag, such as "fr-FR", or the bare language,
            // such as "fr". The first matching entry in declaration order wins.
            val deviceLanguage = Language.values().firstOrNull {
                it.languageCode == locale.toLanguageTag() || it.languageCode == locale.language
            }
            deviceLanguage?.let {
                Timber.d("Load language ${it.displayName}")
                val editor = sharedPreferences.edit()
                // Stored so that the next launch with the same device tag takes the final else
                // branch and skips this lookup.
                editor.putJson("system_language", it)
                editor.apply()
                loadContentAction()
            } ?: run {
                Timber.d("\u0421an't find the device language")
                loadContentAction()
            }
        } else {
            loadContentAction()
        }
        Sydalio.attachInputListener { loadLocalization(view?.getLocalizationKeys()) }
    }

    /**
     * MAC observation starts only when a default building uuid exists, but the theme loads run
     * even with an empty uuid. With cached data, a failed cache read falls back to the remote
     * load. A remote failure reaches HomeScreenErrorConsumer as an IllegalStateException.
     */
    internal fun loadHomeScreenContent(
        sharedElements: MutableMap<android.view.View, String>,
        bitmap: Bitmap?,
        deepLink: BranchDeepLink?,
        canOpenHomeScreen: Boolean,
        fromCachedData: Boolean,
        prerenderedData: PreloadedHomeData?
    ) {
        segmentData?.defaultBuildingEntity?.uuid?.let {
            loadMACImplementation(it)
        }
        val buildingUuid = segmentData?.defaultBuildingEntity?.uuid.orEmpty()
        val onContentLoaded: (HomeScreenData) -> Unit =
            HomeScreenDataConsumer(this, sharedElements, bitmap, deepLink, canOpenHomeScreen, prerenderedData)
        val onContentFailed: () -> Unit = {
            HomeScreenErrorConsumer(this, sharedElements, bitmap, deepLink, prerenderedData, canOpenHomeScreen)(IllegalStateException("Unable to load home content"))
        }
        if (fromCachedData) {
            loadCachedHomeScreenContent(buildingUuid, onContentLoaded) {
                loadRemoteHomeScreenContent(buildingUuid, onContentLoaded, onContentFailed)
            }
        } else {
            loadRemoteHomeScreenContent(buildingUuid, onContentLoaded, onContentFailed)
        }
    }

    /**
     * Collection lasts as long as the flow keeps emitting. Each call starts another independent
     * collection.
     */
    private fun loadMACImplementation(buildingUuid: String) {
        launchCoroutine {
            macRepository.observeMacImplementation(buildingUuid).collect(MacImplementationCollector)
        }
    }

    private fun loadCachedHomeScreenContent(
        buildingUuid: String,
        onContentLoaded: (HomeScreenData) -> Unit,
        loadContentForHomeScreen: () -> Unit
    ) {
        launchCoroutine {
            try {
                // A null theme still counts as success and is delivered with the cache flag true.
                // Only a thrown error triggers the remote fallback.
                val theme = themeRepository.loadTheme(buildingUuid)
                withMainContext {
                    onContentLoaded(HomeScreenData(theme, true))
                }
            } catch (error: Throwable) {
                withMainContext {
                    loadContentForHomeScreen()
                }
            }
        }
    }

    private fun loadRemoteHomeScreenContent(
        buildingUuid: String,
        onContentLoaded: (HomeScreenData) -> Unit,
        onContentFailed: () -> Unit
    ) {
        launchCoroutine {
            try {
                // The first non-LOADING emission is taken even if it carries an error status, in
                // which case a null theme is delivered as success. Only exceptions reach
                // onContentFailed, including the NoSuchElementException that first throws when the
                // flow completes without such an emission.
                val theme = themeRepository.observeTheme(buildingUuid).first { it.status != Status.LOADING }.data
                withMainContext {
                    onContentLoaded(HomeScreenData(theme, false))
                }
            } catch (error: Throwable) {
                withMainContext {
                    onContentFailed()
                }
            }
        }
    }

    /**
     * The upgrade runs only when the refresh-endpoints flag is on and there is no refresh token
     * and no expiry, which is the case that showHomeData labels "V2". The callback gets true after
     * a successful upgrade and false after a failure, both on the main context. When the upgrade
     * is not attempted, it gets false synchronously.
     */
    fun upgradeJwtToken(callback: (Boolean) -> Unit) {
        if (sharedPreferences.getBoolean("enable-jwt-token-refresh-endpoints", false) &&
            tokenProvider.getRefreshToken().isNullOrBlank() &&
            tokenProvider.getRefreshTokenExpiresIn() <= -1L
        ) {
            launchCoroutine {
                try {
                    authRepository.upgradeJwtToken(tokenProvider.getToken())
                    withMainContext {
                        callback.invoke(true)
                    }
                } catch (error: Throwable) {
                    Timber.d(error, "Unable to upgrade to JWT V3")
                    withMainContext {
                        callback.invoke(false)
                    }
                }
            }
        } else
            callback.invoke(false)
    }

    /**
     * defaultBuildingEntity is a var so it can be filled in after construction. The two flags
     * record which parts of the data came from cache.
     */
    data class SegmentData(
        val userInfoEntity: UserInfoEntity?,
        val buildings: List<BuildingEntity>?,
        var defaultBuildingEntity: BuildingEntity?,
        val arePaymentsAndCompanyLoadedFromCache: Boolean,
        val areBuildingsAndUserLoadedFromCache: Boolean
    )

    /**
     * Theme for the home screen, plus whether it was read from cache rather than the remote
     * stream.
     */
    data class HomeScreenData(val themeEntity: ThemeEntity?, val isLoadedFromCache: Boolean)

    /**
     * The callback receives the inverse of cache availability: true when no theme is cached for
     * the primary building. If anything outside the inner check fails, it receives false.
     */
    private suspend fun checkCanHideDefaultSplashImage(onHideDefaultSplashImageChecked: (Boolean) -> Unit) =
        try {
            val building = getPrimaryBuilding()
            val isCached = try {
                isCacheAvailable(building.uuid ?: "")
            } catch (throwable: Throwable) {
                Timber.d(throwable, "Unable to check cache status")
                // Treat the cache as available so the default splash image is kept
                true
            }
            withMainContext {
                onHideDefaultSplashImageChecked(!isCached)
            }
        } catch (throwable: Throwable) {
            Timber.d(throwable, "Unable to check if can hide default splash img")
            withMainContext {
                onHideDefaultSplashImageChecked(false)
            }
        }

    /**
     * Any load failure is logged and replaced by a default-constructed BuildingEntity, so callers
     * get a value instead of an exception.
     */
    private suspend fun getPrimaryBuilding() = try {
        buildingsPublicRepository.loadPublicBuildings()
    } catch (throwable: Throwable) {
        Timber.d(throwable, "Unable to get primary building")
        BuildingEntity()
    }

    /**
     * On success, the new data is stored in segmentData on the main context before it is shown. On
     * failure, the data passed in is shown but not stored. In both cases accepting sets the
     * loading state to startWasLaunched.
     */
    internal suspend fun getSegmentInfo(segmentData: SegmentData?, startWasLaunched: Boolean) =
        try {
            val newSegmentData = loadCachedPaymentsAndCompany(segmentData, startWasLaunched)
            withMainContext {
                this@SplashV2Presenter.segmentData = newSegmentData
                showHomeData(
                    newSegmentData.userInfoEntity,
                    newSegmentData.defaultBuildingEntity,
                    newSegmentData.buildings
                ) {
                    view?.setLoading(startWasLaunched)
                }
            }
        } catch (throwable: Throwable) {
            Timber.d(throwable, "Unable to get segment info")
            withMainContext {
                showHomeData(
                    segmentData?.userInfoEntity,
                    segmentData?.defaultBuildingEntity,
                    segmentData?.buildings
                ) {
                    view?.setLoading(startWasLaunched)
                }
            }
        }

    /**
     * invoke always throws, with the Branch error message in the text. Its Nothing return type
     * lets a call stand wherever a value is expected.
     */
    private class MissingBuildingUuidError(private val error: BranchError?) {
        operator fun invoke(): Nothing =
            throw NoSuchElementException("Building UUID is empty, branch error = ${error?.message}")
    }



    companion object
}
