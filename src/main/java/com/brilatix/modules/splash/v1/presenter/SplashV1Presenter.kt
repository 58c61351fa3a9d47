package com.brilatix.modules.splash.v1.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.entities.building.BuildingEntity
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.services.AuthRepository
import com.brilatix.services.ThemeRepository
import com.brilatix.services.UtilityButtonsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import timber.log.Timber

class SplashV1Presenter {

    data class HomeScreenData(
        val theme: ThemeEntity,
        val utilityButtons: MenuTraitsEntity,
        val menuItems: List<MenuItemEntity>,
        val promotedItem: PromotedContentEntity,
        val discoverItems: List<SpotlightContentEntity>
    )

    /**
     * Defaults describe a fully loaded online state; only branch and device may be absent.
     */
    data class SegmentData(
        val userInfo: UserInfoEntity,
        val buildings: List<BuildingEntity>,
        val branch: BranchData? = null,
        val device: DeviceData? = null,
        val isPresetForNoInternet: Boolean = false,
        val isHomeScreenDataLoaded: Boolean = true
    )

    /**
     * combine emits only after both filtered flows have emitted once. dropWhile skips only the
     * leading LOADING or null items; later ones pass through.
     */
    private suspend fun loadRemoteInfoForSegmentAnalytics(
        buildingsFlow: Flow<Resource<List<BuildingEntity>>>,
        userInfoFlow: Flow<Resource<UserInfoEntity>>
    ) = combine(
        buildingsFlow
            .dropWhile { it.status == Status.LOADING || it.data == null },
        userInfoFlow
            .dropWhile { it.status == Status.LOADING || it.data == null }
    ) { buildingData, userInfoData ->
        SegmentData(
            userInfo = userInfoData.data!!,
            buildings = buildingData.data!!,
            isPresetForNoInternet = false,
            isHomeScreenDataLoaded = true
        )
    }

    private suspend fun loadRemoteHomeScreenContent(
        preloadedHomeData: PreloadedHomeData?,
        buildingId: String,
        onLoadHomeScreenDataSuccess: (HomeScreenData) -> Unit,
        onLoadHomeScreenDataError: (Throwable) -> Unit,
    ) {
        // Any throwable from the flows, including a null `data` on the unfiltered menu or
        // spotlight items, lands in the catch and goes to the error callback.
        try {
            // A preloaded theme is wrapped as an already-successful single emission instead of
            // observing the repository.
            val themeFlow = preloadedHomeData?.theme
                ?.let { themeEntity -> flowOf(Resource.success(data = themeEntity)) }
                ?: themeRepository.observeTheme(buildingId)
            val utilityButtonsFlow = utilityButtonsRepository.observeTraits(buildingId)
            val menuItemsFlow = getRemoteHomeContent(buildingId)
            val promotedItemsFlow = getRemoteHomePromotedContent(buildingId)
            val discoverItemsFlow = getRemoteHomeSpotlightContent(buildingId)

            // Menu items and spotlight content are combined as they arrive, without waiting for loaded data
            combine(
                themeFlow
                    .dropWhile { theme -> theme.status == Status.LOADING || theme.data == null },
                utilityButtonsFlow
                    .dropWhile { traits -> traits.status == Status.LOADING || traits.data == null },
                menuItemsFlow,
                promotedItemsFlow
                    .dropWhile { promoted -> promoted.status == Status.LOADING || promoted.data == null },
                discoverItemsFlow,
            ) { theme, traits, menuItems, promoted, discover ->
                HomeScreenData(
                    theme = theme.data!!,
                    utilityButtons = traits.data!!,
                    menuItems = menuItems.data!!,
                    promotedItem = promoted.data!!,
                    discoverItems = discover.data!!,
                )
            }.collect { data ->
                withContext(Dispatchers.Main) {
                    // Called once per combined emission, so a later update from any of the five
                    // flows re-delivers a full HomeScreenData.
                    onLoadHomeScreenDataSuccess(data)
                }
            }
        } catch (throwable: Throwable) {
            Timber.d(throwable, "Unable to load home content")
            // Callbacks run on Main, matching the success path.
            withContext(Dispatchers.Main) {
                onLoadHomeScreenDataError(throwable)
            }
        }
    }

    /**
     * Login is opened whether or not sign-out succeeds, so a failed cleanup never leaves the user
     * on the splash screen.
     */
    private suspend fun onEmptyToken() {
        try {
            authRepository.signOut()
            Timber.d("Databases cleared")

            router.openLogin()
        } catch (throwable: Throwable) {
            Timber.d(throwable, "Unable to clear databases")
            router.openLogin()
        }
    }

    private lateinit var authRepository: AuthRepository

    private lateinit var themeRepository: ThemeRepository

    private lateinit var utilityButtonsRepository: UtilityButtonsRepository

    private lateinit var router: SplashV1Router
}
