/*
 * Shows the Discover screen: a two-column grid of category articles with a row of removable filter
 * chips above it, inside a collapsing toolbar. The presenter drives the screen through the
 * view-contract calls (showCategories, showItems, showEmptyState, setLoading, setRefreshing),
 * while the fragment sends user actions back to it: chip taps, filter results, article clicks and
 * refreshes. The presenter's selectedCategories list is shared state that this fragment edits in
 * place from several places. A placeholder skeleton is shown over the grid from onViewCreated
 * until the first showItems call replaces it. Toolbar layout switches on the
 * "show-multiple-promoted-posts" flag.
 */
package com.brilatix.modules.discover.view

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.faltenreich.skeletonlayout.applySkeleton
import com.faltenreich.skeletonlayout.Skeleton
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.R as CoreR
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.getTransitionPair
import com.brilatix.core.utils.extensions.resolveBranch
import com.brilatix.core.utils.extensions.setSingleClickListener
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentDiscoverBinding
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.discover.adapter.DiscoverArticleAdapter
import com.brilatix.modules.discover.adapter.FilterItemAdapter
import com.brilatix.modules.discover.contract.DiscoverContract
import com.brilatix.modules.discover.di.DaggerDiscoverComponent
import com.brilatix.modules.discover.di.DiscoverComponent
import com.brilatix.modules.discover.presenter.DiscoverPresenter
import com.brilatix.modules.filters.contract.FilterActivityResultContract
import com.brilatix.modules.main.ChildFragmentCallback
import com.brilatix.modules.main.ParentFragmentCallback
import com.brilatix.utils.extensions.createSkeletonConfig
import com.brilatix.utils.extensions.getActionBarSize
import swiperefresh.FragmentRefreshListener

class DiscoverFragment : BaseFragment<DiscoverPresenter, DiscoverContract.View, FragmentDiscoverBinding>(), DiscoverContract.View, ParentFragmentCallback {

    companion object {
        /**
         * Used as the inset value when the promoted-posts flag picks the zero branch in
         * onViewCreated.
         */
        const val ZERO_VALUE: Int = 0
    }

    /**
     * Built on first access, normally from injectDependencies; the hosting activity's application
     * must be an HqoApplication or the cast throws.
     */
    private val discoverComponent: DiscoverComponent by lazy {
        DaggerDiscoverComponent.factory().create((activity?.application as HqoApplication).getAppComponent(), this)
    }
    /**
     * Registered in onCreate and passed to the router when the filter button is tapped, so it must
     * be set before any click can happen.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Bundle?>
    private var discoverArticleAdapter: DiscoverArticleAdapter? = null
    private var filterItemAdapter: FilterItemAdapter? = null
    private var skeletonRecyclerView: Skeleton? = null
    private var childFragmentCallback: ChildFragmentCallback? = null
    /**
     * Kept so showCategories can hand the texts to each newly built FilterItemAdapter; null until
     * setLocalization runs.
     */
    private var localizationTexts: Map<String, String>? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDiscoverBinding
        get() = FragmentDiscoverBinding::inflate

    override fun getLocalizationKeys(): List<String> = listOf(
        "nav_bottom_Discover",
        "Filter",
        "Discover_no_content",
        "No_filter_result_body",
        "Discover_Screen_Clear_Filter",
        "Accessibility_hamburger_menu_button"
    )

    override val subscribeToConnectivityChanges: Boolean = false

    /**
     * Only the chip row's visibility changes here; the article grid is not touched.
     */
    override fun setLoading(visible: Boolean) {
        binding.filterOptionsList.setVisible(visible)
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun showNoConnectionDialog(dialogType: NoConnectionDialogFragment.DialogType,
                               onDismissListener: DialogInterface.OnDismissListener?,
                               repeatCallback: () -> Unit) {
        presenter.router.showNoConnectionDialog(dialogType,
            parentFragmentManager,
            onDismissListener,
            repeatCallback)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun injectDependencies() {
        discoverComponent.inject(this)
    }

    override val viewForBind
        get() = this

    /**
     * Only the filter button icon changes here: the checked icon when true, the unchecked icon
     * otherwise. showCategories passes whether any category is selected.
     */
    override fun setRefreshing(refreshing: Boolean) {
        binding.filter.setImageResource(
            if (refreshing) R.drawable.ic_filter_check else R.drawable.ic_filter_uncheck
        )
    }

    /**
     * A new adapter and layout manager are built on every call, including the call made again from
     * a chip tap.
     */
    override fun showCategories(selectedFilters: ArrayList<CategoryDataEntity>) {
        val linearLayoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        binding.filterOptionsList.apply {
            layoutManager = linearLayoutManager
            filterItemAdapter = FilterItemAdapter(
                { selectedCategory ->
                    val deSelectedList = presenter.selectedCategories.apply {
                        val categoryIterator = iterator()
                        // Every entry with a matching uuid is removed, so duplicate entries go
                        // together. For example, with selection [A, B], tapping B leaves [A] and
                        // the filter icon stays checked; tapping A after that leaves [] and the
                        // icon turns unchecked.
                        while (categoryIterator.hasNext()) {
                            if (selectedCategory.uuid == categoryIterator.next().uuid) {
                                categoryIterator.remove()
                            }
                        }
                    }

                    // The chips are redrawn through the presenter's view reference, then the
                    // content is reloaded for the smaller selection.
                    presenter.view?.showCategories(deSelectedList)
                    presenter.updateContentView()
                },
                fontsProvider,
                localizationTexts
            )

            adapter = filterItemAdapter
        }
        filterItemAdapter?.submitList(selectedFilters)
        setRefreshing(presenter.selectedCategories.isNotEmpty())
    }

    override fun onUserInfoLoaded(userInfo: UserInfoEntity) {
        // Not used in Discover
    }

    override fun onBuildingsLoaded(buildings: List<BuildingEntity>) {
        // Not used in Discover
    }

    /**
     * Clearing the selection before updateContentView makes the reload run with no category
     * filter.
     */
    override fun showEmptyState() {
        binding.filterOptionsList.setVisible(false)
        presenter.selectedCategories.clear()
        presenter.updateContentView()
    }

    override fun showItems(categories: List<CategoryInfoEntity>, isCacheData: Boolean) {
        hideLoading()
        binding.apply {
            // Exactly one of the grid and the no-results group is visible: an empty list shows the
            // no-results message.
            recyclerView.setVisible(categories.isNotEmpty())
            noResultsGroup.setVisible(categories.isEmpty())
        }
        discoverArticleAdapter?.submitList(categories)
        // The isSkeleton check makes later calls leave the grid as it is once real content is
        // showing.
        skeletonRecyclerView?.apply {
            if (isSkeleton()) showOriginal()
        }

    }

    /**
     * A false argument does nothing; the toolbar is not hidden here.
     */
    override fun setToolbarVisible(enable: Boolean) {
        if (enable) {
            // unsafeBinding is used so that no toolbar setup happens when the view is not there.
            childFragmentCallback?.let { callback ->
                unsafeBinding?.toolbar?.let { toolbar ->
                    callback.setToolbar(toolbar)
                    callback.setupToolbar(toolbar)
                }
            }
            (activity as? AppCompatActivity)?.supportActionBar?.setHomeAsUpIndicator(
                LayerDrawable(
                    arrayOf<Drawable?>(
                        ResourcesCompat.getDrawable(
                            resources,
                            CoreR.drawable.bg_toolbar_icon,
                            null
                        ),
                        ResourcesCompat.getDrawable(
                            resources,
                            resolveBranch(
                                showTrue = { R.drawable.ic_toolbar_edit_location },
                                showFalse = { CoreR.drawable.ic_toolbar_hamburger },
                                arguments?.getBoolean("show-multiple-promoted-posts", false) == true
                            ),
                            null
                        )
                    )
                )
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment must implement ChildFragmentCallback; the cast throws if there is no
        // such parent or it does not implement it.
        childFragmentCallback = parentFragment as ChildFragmentCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered in onCreate because AndroidX only accepts registration before
        // the fragment is started.
        activityResultLauncher = registerForActivityResult(FilterActivityResultContract()) {
            it?.getParcelableArrayList<CategoryDataEntity>("selected_filter_categories")
                ?.toMutableList()
                .let {
                    presenter.setSelectedCategories(it)
                }

        }
    }

    override fun onResume() {
        super.onResume()
        setDarkSystemBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // The current selection goes to the filter screen, and its result returns through the
            // launcher callback set in onCreate.
            filter.setSingleClickListener {
                presenter.router.openCategoryFilter(
                    presenter.selectedCategories,
                    activityResultLauncher
                )
            }

            swipeRefreshLayout.setOnRefreshListener(FragmentRefreshListener(this@DiscoverFragment, 3))

            recyclerView.apply {
                layoutManager = GridLayoutManager(requireContext(), 2)
                discoverArticleAdapter = DiscoverArticleAdapter(
                    { categoryInfoEntity, map ->
                        presenter.openItem(
                            categoryInfoEntity,
                            map?.let { mapOf(map.getTransitionPair()) as Map<View, String> } ?: mapOf(),
                            true,
                            this@DiscoverFragment
                        )
                    },
                    fontsProvider,
                    colorsProvider,
                    sharedPreferences.getBoolean("homescreen-ui-refresh", false)
                )

                adapter = discoverArticleAdapter
                // Eight skeleton rows of the discovery item layout cover the grid until showItems
                // swaps in the real adapter content.
                skeletonRecyclerView = applySkeleton(
                    R.layout.item_article_discovery_skeleton,
                    8,
                    requireContext().createSkeletonConfig()
                )
                skeletonRecyclerView?.showSkeleton()
            }

            // With the promoted-posts preference set, the collapsed title is centred; otherwise it
            // sits at the start, vertically centred.
            collapsing.setCollapsedTitleGravity(
                when (sharedPreferences.getBoolean("show-multiple-promoted-posts", false)) {
                    true -> Gravity.CENTER
                    else -> Gravity.START or Gravity.CENTER_VERTICAL
                }
            )

            toolbar.apply {
                // resolveBranch picks between the lambdas by the same preference. One branch
                // zeroes the insets and reserves an action-bar-sized end inset, likely balancing
                // the navigation icon so a centred title stays centred. The other branch keeps the
                // toolbar's current insets.
                contentInsetStartWithNavigation = resolveBranch(
                    showTrue = { ZERO_VALUE },
                    showFalse = { contentInsetStartWithNavigation },
                    sharedPreferences.getBoolean("show-multiple-promoted-posts", false))

                setContentInsetsRelative(resolveBranch(
                    showTrue = { ZERO_VALUE },
                    showFalse = { currentContentInsetStart },
                    sharedPreferences.getBoolean("show-multiple-promoted-posts", false)),
                    resolveBranch(
                        showTrue = { requireContext().getActionBarSize() },
                        showFalse = { currentContentInsetEnd },
                        sharedPreferences.getBoolean("show-multiple-promoted-posts", false)
                )
                )
            }
        }
    }

    override fun applyColors() {
        // One colour serves both the expanded and the collapsed title.
        val onDarkTextColor = colorsProvider.getColor()
        binding.collapsing.apply {
            setExpandedTitleColor(
                onDarkTextColor
            )

            setCollapsedTitleTextColor(
                onDarkTextColor
            )
        }
    }

    override fun applyFonts() {
        fontsProvider.apply {
            binding.apply {
                // Body text gets the regular typeface. The title, the collapsed title and the
                // expanded title get the bold one.
                applyFontToViews(getRegularTypeface(),
                    noContentBody)
                val titleTypeface = getBoldTypeface()
                applyFontToViews(titleTypeface,
                    noContentTitle)

                collapsing.setCollapsedTitleTypeface(
                    titleTypeface)
                // The expanded title typeface is only set when a bold typeface exists, while the
                // collapsed title is given it even when it is null.
                getBoldTypeface()?.let { collapsing.setExpandedTitleTypeface(it) }
            }
        }
    }

    override fun onRefresh() {
        // Submitting null clears old articles before the presenter reloads, so stale items do not
        // stay on screen during a refresh. The chosen categories, whose chips stay shown, are kept
        // over the reload (the main screen refreshes its screens as it resumes, after the Filters
        // screen too).
        discoverArticleAdapter?.submitList(null)
        // toList makes a separate copy, so the chosen entries survive whatever onViewCreated does
        // to the live list before they are added back.
        val selected = presenter.selectedCategories.toList()
        presenter.onViewCreated()
        presenter.selectedCategories.addAll(selected)
    }

    override fun onBuildingSelected(building: BuildingEntity) {
        // Not used in Discover
    }

    override fun setLocalization(localized: Map<String, String>) {
        // Stored before the views are filled so that chip adapters built later in showCategories
        // get the same texts.
        localizationTexts = localized
        binding.apply {
            collapsing.title = localized["nav_bottom_Discover"]
            filter.contentDescription = localized["Filter"]
            noContentTitle.text = localized["Discover_no_content"]
            noContentBody.text = localized["No_filter_result_body"]
            // The hamburger accessibility text is set even when the navigation icon shows the
            // edit-location drawable chosen in setToolbarVisible.
            toolbar.setNavigationContentDescription(localized["Accessibility_hamburger_menu_button"])
        }
    }
}
