package com.brilatix.modules.home.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.home.handlers.AppBarOffsetListener
import app.home.handlers.CardAnimationListener
import app.home.handlers.HomeButtonClickListener
import app.home.handlers.HomeClickListener
import app.home.handlers.SkeletonHideRunnable
import com.faltenreich.skeletonlayout.Skeleton
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.brilatix.R
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentHomeV1Binding
import com.brilatix.databinding.FragmentHomeV3Binding
import com.brilatix.databinding.FragmentHomeV4Binding
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.home.adapter.content.category.BaseCategoriesAdapter
import com.brilatix.modules.home.adapter.promoted.PromotedPostsAdapter
import com.brilatix.modules.home.adapter.utilitybuttons.HomeModuleAdapter
import com.brilatix.modules.home.adapter.utilitybuttons.HomeModuleAdapterCircle
import com.brilatix.modules.home.adapter.utilitybuttons.HomeModuleAdapterGrid
import com.brilatix.modules.home.adapter.utilitybuttons.UtilityButtonStyle
import com.brilatix.modules.home.view.carousel.PromoPostsPagerIndicator
import com.brilatix.modules.home.view.carousel.PromoPostsPagerItemDecoration
import com.brilatix.modules.home.view.carousel.PromoPostsPagerTransformer
import com.brilatix.modules.home.view.carousel.ViewPagerIndicatorListener
import com.brilatix.modules.main.ChildFragmentCallback
import com.brilatix.modules.main.ParentFragmentCallback
import com.brilatix.utils.themeprovider.ThemeProviderFactory
import java.util.Calendar

/**
 * Holds the views of one home screen layout (V1, V3 or V4) and binds the theme, the utility buttons,
 * the promoted posts and the content categories into them. The fragment talks to the layout only
 * through this class, so the three layouts share one set of members; a view a layout does not have
 * is null and its calls do nothing.
 */
abstract class HomeFragmentViewHolder(
    val arguments: Bundle?,
    val injectionsProvider: HomeInjectionsProvider,
    val onPromoPostClick: (CategoryInfoEntity, Map<View, String>) -> Unit,
    val onCategoryDataClick: (CategoryDataEntity) -> Unit,
    val onCategoryInfoClick: (CategoryInfoEntity, Map<View, String>) -> Unit,
    val onModuleClick: (TraitEntity) -> Unit,
    val onTopAction: () -> Unit,
) : ParentFragmentCallback, AppBarLayout.OnOffsetChangedListener {

    abstract val rootLayout: View
    abstract val swipeRefreshLayout: SwipeRefreshLayout?
    open val appBarLayout: AppBarLayout? = null
    open val collapsingToolbar: CollapsingToolbarLayout? = null
    open val toolbar: Toolbar? = null
    open val headerImage: ImageView? = null
    open val portfolioImage: ImageView? = null
    /** The building logo that moves into the toolbar while the app bar collapses. */
    open val ixroTor: ImageView? = null
    open val logoSpace: Space? = null
    open val promoTile: PromoTileView? = null
    open val titleView: TextView? = null
    open val subtitleView: TextView? = null
    open val topActionView: View? = null
    open val modulesList: RecyclerView? = null
    open val scrollView: NestedScrollView? = null
    open val contentContainer: View? = null
    open val articlesList: RecyclerView? = null
    open val articlesSkeleton: Skeleton? = null
    open val loadingView: View? = null
    open val updateCacheBanner: View? = null
    open val updateCacheText: TextView? = null
    open val updateCacheImage: ImageView? = null
    open val updateCacheContainer: View? = null

    /** Skeletons shown while loading; hideModulesSkeleton reveals and forgets them. */
    val activeSkeletons: MutableList<Skeleton> = mutableListOf()

    /** The utility buttons as the presenter sent them, without the See All tile. */
    var traits: List<TraitEntity> = emptyList()
    var theme: ThemeEntity? = null
    var adapter: BaseAdapter<TraitEntity>? = null
    var scrollListener: ScrollCallbackListener? = null
    var themeProvider: ThemeProviderFactory? = null
    private var notificationCount: Int = 0
    var buildings: List<BuildingEntity> = emptyList()
    var selectedBuilding: BuildingEntity? = null
    var userInfo: UserInfoEntity? = null

    val categoryAdapter: BaseCategoriesAdapter<*> by lazy {
        CategoryAdapterFactory(this).invoke() as BaseCategoriesAdapter<*>
    }

    fun isUiRefreshEnabled(): Boolean = arguments?.getBoolean("homescreen-ui-refresh", false) == true

    /**
     * Content counts as loaded once either list (utility buttons or categories) has rows.
     */
    fun hasLoadedContent(): Boolean = categoryAdapter.itemCount > 0 || (adapter?.itemCount ?: 0) > 0

    /**
     * The list of categories, paging on scroll: every page the scroll listener asks for is passed
     * to onPageReloadRequired.
     */
    fun bindTheme(themeEntity: ThemeEntity?, onPageReloadRequired: (Int) -> Unit) {
        theme = themeEntity
        articlesList?.run {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = categoryAdapter
        }
        scrollListener = ScrollCallbackListener(onPageReloadRequired).also { listener ->
            scrollView?.setOnScrollChangeListener(listener)
        }
        topActionView?.setOnClickListener(HomeClickListener(this, 1))
        articlesSkeleton?.let { activeSkeletons.add(it) }
    }

    /**
     * Logo size, the toolbar tint while collapsing and, with the loading animation on, the app bar
     * growing from the full screen to its own height.
     */
    fun tuneCollapsedToolbar(
        themeProvider: ThemeProviderFactory,
        navigator: FragmentNavigator,
        showLoadingAnimation: Boolean,
        imageWidth: Int?,
        imageHeight: Int?,
        isDarkTheme: Boolean
    ) {
        this.themeProvider = themeProvider
        ixroTor?.let { logo ->
            logo.layoutParams?.let { params ->
                imageWidth?.let { params.width = it }
                imageHeight?.let { params.height = it }
                logo.layoutParams = params
            }
            ((logo.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? IxroTorBehavior)?.onProgressChanged =
                CollapsingToolbarColorListener(
                    isDarkTheme,
                    navigator,
                    Color.WHITE,
                    themeProvider.getPrimaryColor(),
                    themeProvider,
                    this
                )
        }
        val appBar = appBarLayout
        if (showLoadingAnimation && appBar != null && appBar.height > 0) {
            ValueAnimator.ofInt(rootLayout.height, appBar.height).apply {
                duration = rootLayout.resources.getInteger(R.integer.home_toolbar_scrim_animation_duration).toLong()
                addUpdateListener(CardAnimationListener(this@HomeFragmentViewHolder, 1))
                addListener(InitialScrollAnimatorListener(this@HomeFragmentViewHolder))
                start()
            }
        }
    }

    /**
     * Applies the theme's toolbar, header image, logos and scrim color.
     */
    open fun apply(themeProviderFactory: ThemeProviderFactory?, themeEntity: ThemeEntity, arguments: Bundle?) {
        this.theme = themeEntity
        val themeProvider = themeProviderFactory ?: return
        this.themeProvider = themeProvider
        toolbar?.let { themeProvider.applyToolbarTheme(it) }
        headerImage?.let { themeProvider.applyImageTheme(it, isUiRefreshEnabled()) }
        portfolioImage?.let { themeProvider.setPortfolioLogoDrawable(it) }
        collapsingToolbar?.setContentScrimColor(themeProvider.getPrimaryColor())
        // the building's name over the header: white on a dark theme's, the theme's text color on a light one
        collapsingToolbar?.setExpandedTitleColor(if (themeProvider.isDarkTheme()) Color.WHITE else themeProvider.getPrimaryColor())
        val logo = ixroTor
        val space = logoSpace
        if (logo != null && space != null) {
            themeProvider.getLogoBitmap({ bitmap ->
                themeProvider.drawImageAsLogo(logo, space, bitmap, false)
            }, false)
        }
    }

    fun configureToolbar(visible: Boolean, childCallback: ChildFragmentCallback?, themeProvider: ThemeProviderFactory?) {
        toolbar?.let { bar ->
            bar.setVisible(visible)
            if (visible) {
                childCallback?.setupToolbar(bar)
                themeProvider?.applyToolbarTheme(bar)
            }
        }
    }

    /**
     * The promoted posts: the first one on the promo tile (V1/V3), all of them in the carousel (V4).
     */
    open fun setPromotedArticles(
        articles: List<CategoryInfoEntity>,
        themeProvider: ThemeProviderFactory?,
        needToReload: Boolean,
        isUiRefreshEnabled: Boolean
    ) {
        val tile = promoTile ?: return
        val article = articles.firstOrNull()
        tile.setVisible(article != null)
        if (article != null) {
            tile.setPromotedArticle(article, isUiRefreshEnabled, PromoTileClickAction(this, article, tile))
        }
    }

    open fun setNotificationCount(count: Int) {
        notificationCount = count
    }

    fun getUtilityButtonStyle(theme: ThemeEntity?): UtilityButtonStyle {
        // A shape stored in the preferences takes precedence over the theme's.
        val storedShape = injectionsProvider.preferences.getString("utility-button-shapes", "")
        return if (!storedShape.isNullOrEmpty()) {
            UtilityButtonStyle.fromStyleName(storedShape)
        } else {
            UtilityButtonStyleProvider(theme).invoke()
        }
    }

    /**
     * The last tile of the utility buttons; a click on it opens the list of all of them.
     */
    fun createSeeAllTrait(): TraitEntity? {
        val title = injectionsProvider.localizedStrings?.get("Home_Screen_See_list")
        return TraitEntity(
            SEE_ALL_UUID, "V1_SEE_LIST_TYPE", title, null, SEE_ALL_ICON, title, null, false,
            Int.MAX_VALUE, null, null, null, null, null, null, null, null, null
        )
    }

    /**
     * Creates the utility-button adapter of the given style and lays the list out for it; the
     * default style's adapter starts with the given list, the others get theirs submitted by the
     * caller.
     */
    fun setModules(
        style: UtilityButtonStyle,
        modules: List<TraitEntity>,
        theme: ThemeEntity,
        isManualBuildingSwitch: Boolean
    ) {
        val provider = injectionsProvider
        val iconColor = parseColor(theme.iconColor, provider.getPrimaryColorValue())
        val textColor = parseColor(theme.moduleTextColor, Color.BLACK)
        val background = themeProvider?.getUtilityButtonIcon(style)
        val moduleAdapter: BaseAdapter<TraitEntity> = when (style) {
            UtilityButtonStyle.CIRCLE -> HomeModuleAdapterCircle(
                onModuleClick, background, iconColor, textColor, provider.getFontsService(),
                provider.iconsProvider, true, provider.localizedStrings, false, true
            )
            UtilityButtonStyle.GRID -> HomeModuleAdapterGrid(
                onModuleClick, background, iconColor, textColor, provider.getFontsService(),
                provider.iconsProvider, true, provider.localizedStrings, true, isUiRefreshEnabled()
            )
            UtilityButtonStyle.DEFAULT -> HomeModuleAdapter(
                onModuleClick, background ?: ColorDrawable(Color.TRANSPARENT), iconColor, textColor,
                provider.getFontsService(), provider.iconsProvider, true, provider.localizedStrings,
                false, false, modules
            )
        }
        adapter = moduleAdapter
        modulesList?.adapter = moduleAdapter
        applyModuleLayout(provider.requiredContext, style, modules.size)
    }

    fun applyModuleLayout(context: Context, style: UtilityButtonStyle, itemCount: Int) {
        modulesList?.layoutManager = when (style) {
            UtilityButtonStyle.GRID -> GridLayoutManager(context, itemCount.coerceIn(1, GRID_MAX_COLUMNS))
            else -> LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    fun hideModulesSkeleton() {
        rootLayout.post(SkeletonHideRunnable(this))
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        applyParallax(headerImage, verticalOffset)
    }

    override fun onUserInfoLoaded(userInfoEntity: UserInfoEntity) {
        userInfo = userInfoEntity
    }

    override fun onBuildingsLoaded(buildings: List<BuildingEntity>) {
        this.buildings = buildings
    }

    override fun onBuildingSelected(building: BuildingEntity) {
        selectedBuilding = building
        collapsingToolbar?.title = building.name
    }

    /**
     * Starts the categories again from their first page.
     */
    override fun onRefresh() {
        scrollListener?.let {
            it.hasMore = true
            it.isLoading = false
            it.page = 0
        }
        categoryAdapter.submitList(null)
    }

    override fun setToolbarVisible(visible: Boolean) {
        toolbar.setVisible(visible)
    }

    /** V1 layout (the default one). */
    open class FragmentHomeViewHolderV1(
        arguments: Bundle?,
        val binding: FragmentHomeV1Binding,
        injectionsProvider: HomeInjectionsProvider,
        onPromotedArticleClick: (CategoryInfoEntity, Map<View, String>) -> Unit,
        onCategorySelected: (CategoryDataEntity) -> Unit,
        onAllArticleClick: (CategoryInfoEntity, Map<View, String>) -> Unit,
        onModuleClick: (TraitEntity) -> Unit,
        onAllModulesClick: () -> Unit,
        val onHomeSelected: () -> Unit,
        val onNotificationClicked: () -> Unit
    ) : HomeFragmentViewHolder(
        arguments, injectionsProvider, onPromotedArticleClick, onCategorySelected,
        onAllArticleClick, onModuleClick, onAllModulesClick
    ) {
        override val rootLayout: View get() = binding.root
        override val swipeRefreshLayout: SwipeRefreshLayout get() = binding.homeScreenRoot
        override val appBarLayout: AppBarLayout get() = binding.homeAppbar
        override val collapsingToolbar: CollapsingToolbarLayout get() = binding.homeCollapsing
        override val toolbar: Toolbar get() = binding.homeToolbar
        override val headerImage: ImageView get() = binding.homeBackdrop
        override val portfolioImage: ImageView get() = binding.homePortfolio
        override val ixroTor: ImageView get() = binding.homeScreenBuildingLogo
        override val logoSpace: Space get() = binding.circleCollapsedTarget
        override val promoTile: PromoTileView get() = binding.promoTileView
        override val titleView: TextView get() = binding.buildingAppsTitle
        override val subtitleView: TextView get() = binding.viewAllBuildingApps
        override val topActionView: View get() = binding.viewAllBuildingAppsButton
        override val modulesList: RecyclerView get() = binding.homeTopModulesList
        override val scrollView: NestedScrollView get() = binding.homeScreenContentList
        override val contentContainer: View get() = binding.homeScreenContentListContainer
        override val articlesList: RecyclerView get() = binding.articlesSectionsList
        override val loadingView: View get() = binding.homeScreenTouchBlocker
        override val updateCacheBanner: View get() = binding.updateCacheBanner.root
        override val updateCacheText: TextView get() = binding.updateCacheBanner.bannerText
        override val updateCacheImage: ImageView get() = binding.updateCacheBanner.bannerImage
        override val updateCacheContainer: View get() = binding.updateCacheBanner.bannerContainer
    }

    /** V3 layout (home screen UI refresh); the same views as V1. */
    open class FragmentHomeViewHolderV3(
        arguments: Bundle?,
        val binding: FragmentHomeV3Binding,
        injectionsProvider: HomeInjectionsProvider,
        onPromotedArticleClick: (CategoryInfoEntity, Map<View, String>) -> Unit,
        onCategorySelected: (CategoryDataEntity) -> Unit,
        onAllArticleClick: (CategoryInfoEntity, Map<View, String>) -> Unit,
        onModuleClick: (TraitEntity) -> Unit,
        onAllModulesClick: () -> Unit,
        val onHomeSelected: () -> Unit,
        val onNotificationClicked: () -> Unit
    ) : HomeFragmentViewHolder(
        arguments, injectionsProvider, onPromotedArticleClick, onCategorySelected,
        onAllArticleClick, onModuleClick, onAllModulesClick
    ) {
        override val rootLayout: View get() = binding.root
        override val swipeRefreshLayout: SwipeRefreshLayout get() = binding.homeScreenRoot
        override val appBarLayout: AppBarLayout get() = binding.homeAppbar
        override val collapsingToolbar: CollapsingToolbarLayout get() = binding.homeCollapsing
        override val toolbar: Toolbar get() = binding.homeToolbar
        override val headerImage: ImageView get() = binding.homeBackdrop
        override val portfolioImage: ImageView get() = binding.homePortfolio
        override val ixroTor: ImageView get() = binding.homeScreenBuildingLogo
        override val logoSpace: Space get() = binding.circleCollapsedTarget
        override val promoTile: PromoTileView get() = binding.promoTileView
        override val titleView: TextView get() = binding.buildingAppsTitle
        override val subtitleView: TextView get() = binding.viewAllBuildingApps
        override val topActionView: View get() = binding.viewAllBuildingAppsButton
        override val modulesList: RecyclerView get() = binding.homeTopModulesList
        override val scrollView: NestedScrollView get() = binding.homeScreenContentList
        override val contentContainer: View get() = binding.homeScreenContentListContainer
        override val articlesList: RecyclerView get() = binding.articlesSectionsList
        override val loadingView: View get() = binding.homeScreenTouchBlocker
        override val updateCacheBanner: View get() = binding.updateCacheBanner.root
        override val updateCacheText: TextView get() = binding.updateCacheBanner.bannerText
        override val updateCacheImage: ImageView get() = binding.updateCacheBanner.bannerImage
        override val updateCacheContainer: View get() = binding.updateCacheBanner.bannerContainer
    }

    /**
     * V4 layout (several promoted posts): a salutation header, the promoted posts carousel and
     * skeletons while loading. Its primary action opens the menu, its secondary one the
     * notifications.
     */
    open class FragmentHomeViewHolderV4(
        arguments: Bundle?,
        val binding: FragmentHomeV4Binding,
        injectionsProvider: HomeInjectionsProvider,
        onPromotedArticleClick: (CategoryInfoEntity, Map<View, String>) -> Unit,
        onCategorySelected: (CategoryDataEntity) -> Unit,
        onAllArticleClick: (CategoryInfoEntity, Map<View, String>) -> Unit,
        onModuleClick: (TraitEntity) -> Unit,
        onAllModulesClick: () -> Unit,
        onHomeSelected: () -> Unit,
        onNotificationClicked: () -> Unit
    ) : HomeFragmentViewHolder(
        arguments, injectionsProvider, onPromotedArticleClick, onCategorySelected,
        onAllArticleClick, onModuleClick, onAllModulesClick
    ) {
        val onPrimaryAction: () -> Unit = onHomeSelected
        val onSecondaryAction: () -> Unit = onNotificationClicked
        private val salutationListener = AppBarOffsetListener(this, 1)

        override val rootLayout: View get() = binding.root
        override val swipeRefreshLayout: SwipeRefreshLayout get() = binding.bannerRoot
        override val appBarLayout: AppBarLayout get() = binding.appBarLayout
        override val collapsingToolbar: CollapsingToolbarLayout get() = binding.collapsingToolbar
        override val headerImage: ImageView get() = binding.heroImage
        override val modulesList: RecyclerView get() = binding.modulesList
        override val scrollView: NestedScrollView get() = binding.contentScrollView
        override val contentContainer: View get() = binding.contentContainer
        override val articlesList: RecyclerView get() = binding.bannersList
        override val articlesSkeleton: Skeleton get() = binding.skeletonBanner
        override val loadingView: View get() = binding.touchBlocker
        override val updateCacheBanner: View get() = binding.updateCacheBanner.root
        override val updateCacheText: TextView get() = binding.updateCacheBanner.bannerText
        override val updateCacheImage: ImageView get() = binding.updateCacheBanner.bannerImage
        override val updateCacheContainer: View get() = binding.updateCacheBanner.bannerContainer

        val salutationText: TextView get() = binding.titleText
        val placeholderView: View get() = binding.skeletonFirst
        val promoPager get() = binding.promoPager
        val pagerIndicator: PromoPostsPagerIndicator get() = binding.pagerIndicator

        init {
            activeSkeletons.add(binding.skeletonFirst)
            activeSkeletons.add(binding.skeletonCarousel)
            // The building selector opens the menu, the notifications bubble the notifications.
            binding.skeletonContainer.setOnClickListener(HomeButtonClickListener(this, 0))
            binding.carouselTitle.setOnClickListener(HomeButtonClickListener(this, 1))
        }

        override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
            super.onOffsetChanged(appBarLayout, verticalOffset)
            salutationListener.onOffsetChanged(appBarLayout, verticalOffset)
        }

        override fun onUserInfoLoaded(userInfoEntity: UserInfoEntity) {
            super.onUserInfoLoaded(userInfoEntity)
            val strings = injectionsProvider.localizedStrings
            val key = when (Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
                in 0..11 -> "home_screen_salutation_morning"
                in 12..17 -> "home_screen_salutation_afternoon"
                else -> "home_screen_salutation_evening"
            }
            salutationText.text = listOfNotNull(strings?.get(key), userInfoEntity.firstName)
                .joinToString(", ")
        }

        override fun setNotificationCount(count: Int) {
            super.setNotificationCount(count)
            binding.carouselTitle.text = NotificationCountProvider(count).invoke()
            binding.carouselTitle.setVisible(count > 0)
        }

        override fun onBuildingSelected(building: BuildingEntity) {
            super.onBuildingSelected(building)
            binding.sectionTitle.text = building.name
            binding.promoTitle.text = injectionsProvider.localizedStrings
                ?.get("home_screen_welcome_to_building")
                ?.let { "$it ${building.name.orEmpty()}" }
                ?: building.name
        }

        override fun setPromotedArticles(
            articles: List<CategoryInfoEntity>,
            themeProvider: ThemeProviderFactory?,
            needToReload: Boolean,
            isUiRefreshEnabled: Boolean
        ) {
            val pager = binding.promoPager
            val promotedAdapter = PromotedPostsAdapter(
                onPromoPostClick,
                injectionsProvider.localizedStrings,
                theme,
                themeProvider
            )
            pager.adapter = promotedAdapter
            promotedAdapter.submitList(articles)
            if (pager.itemDecorationCount == 0) {
                pager.addItemDecoration(PromoPostsPagerItemDecoration(pager.context))
                pager.setPageTransformer(PromoPostsPagerTransformer(pager.context))
            }
            // With several posts the list is padded by one copy on each side, so the first real
            // post is at 1 and the copies are jumped over when reached.
            if (articles.size >= 2) {
                pager.registerOnPageChangeCallback(PromotedArticlesPageCallback(pager, articles.size + 2))
                pager.setCurrentItem(1, false)
            }
            binding.pagerIndicator.setVisible(articles.size >= 2)
            binding.pagerIndicator.attachToPager(pager, ViewPagerIndicatorListener())
            binding.carouselContainer.setVisible(articles.isNotEmpty())
            binding.skeletonPromo.showOriginal()
        }
    }

    companion object {
        private const val SEE_ALL_UUID = "see_all_utility_buttons"
        private const val SEE_ALL_ICON = "th"
        private const val GRID_MAX_COLUMNS = 3
        private const val PARALLAX_FACTOR = 0.5f

        /**
         * Moves the header image at half the app bar's speed; verticalOffset is 0 when the app bar
         * is fully expanded and negative while it collapses.
         */
        fun applyParallax(view: View?, verticalOffset: Int) {
            view?.translationY = -verticalOffset * PARALLAX_FACTOR
        }

        private fun parseColor(color: String?, fallback: Int): Int =
            runCatching { Color.parseColor(color) }.getOrDefault(fallback)
    }
}
