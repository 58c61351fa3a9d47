/*
 * Hosts the paths screen: a toolbar, a title with the route name, and two tabs backed by
 * PathsViewPagerAdapter. The route is read from the fragment arguments each time it is needed and
 * is passed to the pages and to the info router. Dependencies come from a lazily built
 * PathsComponent, and the presenter returns localized text that sets the back button's
 * accessibility label.
 */
package com.brilatix.modules.shuttle.paths.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.tabs.TabLayoutMediator
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.core.utils.extensions.setupToolbar
import com.brilatix.databinding.FragmentPathsBinding
import com.brilatix.entities.shuttle.RouteEntity
import com.brilatix.modules.shuttle.paths.adapter.PathsViewPagerAdapter
import com.brilatix.modules.shuttle.paths.contract.PathsContract
import com.brilatix.modules.shuttle.paths.di.DaggerPathsComponent
import com.brilatix.modules.shuttle.paths.di.PathsComponent
import com.brilatix.modules.shuttle.paths.presenter.PathsPresenter

internal class PathsFragment : BaseToolbarFragment<PathsContract.Presenter, PathsContract.View, FragmentPathsBinding>(), PathsContract.View {

    companion object

    /**
     * Built on first use, which needs an attached activity whose application is HqoApplication.
     */
    private val component: PathsComponent by lazy {
        DaggerPathsComponent.factory()
            .create((activity?.application as HqoApplication).getAppComponent(), this)
    }

    internal lateinit var viewPagerAdapter: PathsViewPagerAdapter

    /**
     * Null when there are no arguments or no route stored under the key.
     */
    private val routeEntity: RouteEntity?
        get() = arguments?.getSerializableByKey("route_entity", RouteEntity::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the info item never shows.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? AppCompatActivity)?.setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        viewPagerAdapter = PathsViewPagerAdapter(this, routeEntity)
        binding.viewPager.adapter = viewPagerAdapter

        // attach requires the pager's adapter to be set already, and each tab's title comes from
        // getPageTitle for its position.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = viewPagerAdapter.getPageTitle(position)
        }.attach()
        // The title keeps its layout text when there is no route.
        routeEntity?.let{ binding.title.text = it.name }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_info, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The contract presenter has no router, so the cast to PathsPresenter, the type that
        // PathsModule binds, reaches it.
        return if (item.itemId == R.id.info) {
            (presenter as PathsPresenter).router.openRouteInfo(routeEntity)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun getToolbarId(): Int = R.id.toolbar

    /**
     * Calling this first builds the lazy component.
     */
    override fun injectDependencies() = component.inject(this)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPathsBinding
        get() = FragmentPathsBinding::inflate

    override fun applyColors() {

    }

    override fun applyFonts() {
        applyFontToViews(
            fontsProvider.getBoldTypeface(),
            binding.title
        )
    }

    /**
     * This is the only key requested, and its text becomes the back button's content description
     * in setLocalization.
     */
    override fun getLocalizationKeys(): List<String> {
            return listOf(
                "Accessibility_back_button"
            )
        }

    override val viewForBind
        get() = this

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun setLocalization(texts: Map<String, String>) {
        // A missing key leaves the description null.
        binding.toolbar.navigationContentDescription = texts["Accessibility_back_button"]
    }

}
