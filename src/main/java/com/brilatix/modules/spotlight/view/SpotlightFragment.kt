/*
 * Shows a scrolling list of content categories with article rows, keeping skeleton placeholder
 * rows on screen until the first categories arrive. Dependencies come from a lazily built Dagger
 * component, and article clicks go to the presenter together with any shared-element transition
 * pair. Preference flags pick the collapsing title gravity and toolbar insets, while a fragment
 * argument picks the toolbar home icon. A pull-to-refresh empties the list and asks the presenter
 * to load again, and showCategories merges each delivered batch into the current list without uuid
 * duplicates.
 */
package com.brilatix.modules.spotlight.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.faltenreich.skeletonlayout.applySkeleton
import com.faltenreich.skeletonlayout.Skeleton
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.R as CoreR
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.getTransitionPair
import com.brilatix.core.utils.extensions.resolveBranch
import com.brilatix.databinding.FragmentSpotlightBinding
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.main.ChildFragmentCallback
import com.brilatix.modules.main.ParentFragmentCallback
import com.brilatix.modules.spotlight.adapter.SpotlightCategoriesAdapter
import com.brilatix.modules.spotlight.contract.SpotlightContract
import com.brilatix.modules.spotlight.di.DaggerSpotlightComponent
import com.brilatix.modules.spotlight.presenter.SpotlightPresenter
import com.brilatix.utils.extensions.createSkeletonConfig
import com.brilatix.utils.extensions.getActionBarSize
import swiperefresh.FragmentRefreshListener

class SpotlightFragment : BaseFragment<SpotlightPresenter, SpotlightContract.View, FragmentSpotlightBinding>(),
    SpotlightContract.View,
    ParentFragmentCallback {

    private var categoriesAdapter: SpotlightCategoriesAdapter? = null

    private var skeletonList: Skeleton? = null

    private var childCallback: ChildFragmentCallback? = null

    /**
     * Built once on first access, from the application's app component plus this fragment as the
     * view.
     */
    private val component by lazy {
        DaggerSpotlightComponent.factory()
            .create(
                (activity?.application as HqoApplication).getAppComponent(),
                this
            )
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSpotlightBinding
        get() = FragmentSpotlightBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefreshLayout.setOnRefreshListener(FragmentRefreshListener(this, 4))
        // The click lambda turns a non-null shared view into a one-entry map of its transition
        // pair and otherwise passes an empty map, so the presenter always receives a map.
        categoriesAdapter = SpotlightCategoriesAdapter(
            { article, sharedView ->
                presenter.handleArticleClick(article, sharedView?.let { mapOf(it.getTransitionPair()) as Map<View, String> }
                    ?: emptyMap())
            },
            fontsProvider,
            colorsProvider,
            sharedPreferences.getBoolean("homescreen-ui-refresh", false)
        )
        binding.contentList?.adapter = categoriesAdapter
        // 8 placeholder rows while the content is loading
        skeletonList = binding.contentList.applySkeleton(
            R.layout.item_article_discovery_skeleton,
            8,
            requireContext().createSkeletonConfig()
        )
        // The placeholders stay visible until showCategories calls showOriginal.
        skeletonList?.showSkeleton()
        // The same preference flag that sets the toolbar insets below chooses between a centered
        // title and a start-aligned, vertically centered one.
        binding.collapsing.apply {
            setCollapsedTitleGravity(
                resolveBranch({ Gravity.CENTER }, { Gravity.START or Gravity.CENTER_VERTICAL },
                    sharedPreferences.getBoolean("show-multiple-promoted-posts", false))
            )
        }
        binding.toolbar.apply {
            // Depending on the flag, the insets become either zero at the start with the action
            // bar size at the end, or the toolbar's own current insets on both sides.
            val startMargin = resolveBranch<Int>(
                { 0 },
                { binding.toolbar.contentInsetStart },
                sharedPreferences.getBoolean("show-multiple-promoted-posts", false))
            val endMargin = resolveBranch<Int>(
                { requireContext().getActionBarSize() },
                { binding.toolbar.contentInsetEnd },
                sharedPreferences.getBoolean("show-multiple-promoted-posts", false))
            setContentInsetsRelative(startMargin, endMargin)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment must implement ChildFragmentCallback; the plain cast throws when it
        // doesn't.
        childCallback = (parentFragment as ChildFragmentCallback)
    }

    override fun applyColors() {
        // default implementation ignored
    }

    override fun applyFonts() {
        // The bold typeface is set on both the collapsed and expanded titles; a null typeface
        // leaves the current ones in place.
        fontsProvider.getBoldTypeface()?.let {
            binding.collapsing?.setCollapsedTitleTypeface(it)
        }
        fontsProvider.getBoldTypeface()?.let {
            binding.collapsing?.setExpandedTitleTypeface(it)
        }
    }

    override fun onResume() {
        super.onResume()
        setDarkSystemBar(true)
    }

    override fun setLocalization(texts: Map<String, String>) {
        // A non-blank "title" argument takes priority; otherwise the localized discover text is
        // used.
        binding.collapsing.title = if (arguments?.getString("title").isNullOrBlank()) {
            texts["Discover_Screen_animatedText"]
        } else {
            getArguments()?.getString("title")
        }
        binding.toolbar.setNavigationContentDescription(texts["Accessibility_hamburger_menu_button"])
    }

    override fun getLocalizationKeys(): List<String> = listOf(
            "Discover_Screen_animatedText",
            "Accessibility_hamburger_menu_button",
        )

    override val subscribeToConnectivityChanges: Boolean
        get() = false

    override val viewForBind
        get() = this

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun setToolbarVisible(isVisible: Boolean) {
        // Nothing happens when isVisible is false; the toolbar and icon are only configured when
        // showing.
        if (isVisible) {
            childCallback?.let { callback ->
                unsafeBinding?.toolbar?.let { toolbar ->
                    with (callback) {
                        setToolbar(toolbar)
                        setupToolbar(toolbar)
                    }
                }
            }
            (activity as? AppCompatActivity)?.supportActionBar?.let { actionBar ->
                val layers = arrayOfNulls<Drawable>(2).apply {
                    this[0] = ResourcesCompat.getDrawable(resources, CoreR.drawable.bg_toolbar_icon, null)
                    this[1] = ResourcesCompat.getDrawable(
                        resources,
                        resolveBranch(
                            { R.drawable.ic_toolbar_edit_location },
                            { CoreR.drawable.ic_toolbar_hamburger },
                            arguments?.getBoolean("show-multiple-promoted-posts", false) == true
                        ),
                        null
                    )
                }
                actionBar.setHomeAsUpIndicator(LayerDrawable(layers))
            }
        }
    }

    override fun onUserInfoLoaded(info: UserInfoEntity) {
        // default implementation ignored
    }

    override fun onBuildingsLoaded(buildings: List<BuildingEntity>) {
        // default implementation ignored
    }

    override fun onBuildingSelected(building: BuildingEntity) {
        // default implementation ignored
    }

    override fun onRefresh() {
        // Clearing the list first means the next showCategories merge starts from empty instead of
        // keeping stale categories.
        categoriesAdapter?.submitList(null)
        presenter.onViewCreated()
    }

    override fun showCategories(categories: List<CategoryDataEntity>) {
        // Incoming categories are appended to a copy of the current list, then de-duplicated by
        // uuid, keeping the first occurrence. For example, current [A, B] plus incoming [B', C]
        // gives [A, B, B', C], which becomes [A, B, C], so the older B is kept.
        val updateList = categoriesAdapter?.currentList?.toMutableList()
        categories?.let {
            updateList?.addAll(categories)
            val distinctList = updateList?.distinctBy { it.uuid }?.toMutableList()
            categoriesAdapter?.submitList(distinctList)
            // The check makes sure the switch to the real rows happens only while the skeleton is
            // still showing.
            if (skeletonList?.isSkeleton() == true) skeletonList?.showOriginal()
        }
    }
}
