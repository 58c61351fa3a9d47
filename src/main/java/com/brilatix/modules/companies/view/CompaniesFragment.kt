/*
 * Shows a paged list of companies with duplicates removed. onViewCreated sets up the toolbar,
 * requests page 0 from the presenter and attaches a scroll listener that asks for later pages. The
 * presenter answers through showCompanies, which appends each page to the adapter's items. Taps in
 * the adapter go through the presenter's router with a transition pair and this instance's
 * page-view UUID. That UUID is also sent with the impression event. The optional screenTitle and
 * filteredTypes arguments set the title and the request.
 */
package com.brilatix.modules.companies.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.R as CoreR
import com.brilatix.core.entities.track.v2.MerchantDirectoryProperties
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.applyToolbarFonts
import com.brilatix.core.utils.extensions.getStatusBarHeight
import com.brilatix.core.utils.extensions.getTransitionPair
import com.brilatix.core.utils.extensions.setHomeAsUpIcon
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.core.utils.extensions.setupToolbar
import com.brilatix.databinding.FragmentCompaniesBinding
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.modules.amenities.adapter.RecyclerOnScrollListenerAdapter
import com.brilatix.modules.companies.adapter.CompaniesAdapter
import com.brilatix.modules.companies.contract.CompaniesContract
import com.brilatix.modules.companies.di.DaggerCompaniesComponent
import com.brilatix.modules.companies.presenter.CompaniesPresenter
import java.util.UUID

class CompaniesFragment : BaseFragment<CompaniesPresenter, CompaniesContract.View, FragmentCompaniesBinding>(), CompaniesContract.View {
    override fun applyFonts() {
        applyFontToViews(fontsProvider.getSolidTypeface(), binding.noContentTitle)
        fontsProvider.applyToolbarFonts(binding.collapsing)
    }

    override fun applyColors() {
        // Nothing to apply
    }

    /**
     * Built lazily on first use. If the host application is not an HqoApplication, or there is no
     * activity, the cast throws.
     */
    private val component by lazy {
        DaggerCompaniesComponent.factory().create(
            component = (activity?.application as HqoApplication).getAppComponent(),
            fragment = this
        )
    }

    /**
     * Assigned in onViewCreated, and showCompanies reads it, so pages must not arrive before the
     * view is set up.
     */
    private lateinit var onScrollListener: RecyclerOnScrollListenerAdapter

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCompaniesBinding =
        { inflater, container, attachToRoot -> FragmentCompaniesBinding.inflate(inflater, container, attachToRoot) }

    private val adapter: CompaniesAdapter by lazy {
        CompaniesAdapter(
            { company, transitions ->
                presenter.router.navigateToCompany(
                    item = company,
                    transitions = transitions?.getTransitionPair()?.let { mapOf(it) }.orEmpty(),
                    pageViewTrackingUuid = pageViewTrackingUuid
                )
            },
            fontsProvider,
            colorsProvider
        )
    }

    /**
     * One random UUID per fragment instance, shared by the impression event and every navigation
     * from this screen.
     */
    private val pageViewTrackingUuid by lazy { UUID.randomUUID().toString() }

    override fun getLocalizationKeys(): List<String> = listOf(
            "Company_Directory",
            "Companies_no_content",
            "Accessibility_back_button"
        )

    override val viewForBind
        get() = this

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun showCompanies(companies: List<CompanyEntity>?) {
        // A copy of the current items, so that new pages are appended to what is shown instead of
        // replacing it.
        val list = adapter.currentList.toMutableList()

        // The impression is tracked whenever the adapter is still empty, which covers the first
        // page. A null page is reported with an empty UUID list.
        if (list.isEmpty()) {
            presenter.trackEventHelixV2(
                eventType = TrackEventTypeEntityV2.COMPANY_DIRECTORY_LIVE_VIEW_IMPRESSION,
                properties = MerchantDirectoryProperties(
                    pageViewUuid = pageViewTrackingUuid,
                    orderedArrayOfCompanyUuid = companies?.mapNotNull { it.uuid } ?: listOf()
                )
            )
        }

        if (companies != null) {
            // An empty page clears the scroll listener's loading flag.
            if (companies.isEmpty()) {
                onScrollListener.loading = false
            }
            list.addAll(companies)
            // Items with the same uuid keep only their first occurrence. For example, pages [A,B]
            // then [B,C] show A,B,C.
            adapter.submitList(list.distinctBy { it.uuid }.toMutableList())
        }

        // With null companies nothing is submitted, so these lines only reflect the items already
        // held.
        binding.recyclerView.setVisible(adapter.currentList.isNotEmpty())
        binding.noContentTitle?.setVisible(adapter.currentList.isEmpty())
    }

    override fun setLocalization(texts: Map<String, String>) {
        // A non-blank screenTitle argument overrides the localized Company_Directory title.
        val title = arguments?.getString("screenTitle", "").orEmpty()

        (requireActivity() as? AppCompatActivity)?.title = if (title.isNotBlank()) title else texts["Company_Directory"]
        binding.noContentTitle?.text = texts["Companies_no_content"]

        binding.toolbar.setNavigationContentDescription(texts["Accessibility_back_button"])
    }

    override fun onResume() {
        super.onResume()
        setDarkSystemBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appbar.updateLayoutParams<CoordinatorLayout.LayoutParams> {
            height = resources.getDimensionPixelSize(R.dimen.companies_app_bar_height_v2)
        }

        (requireActivity() as? AppCompatActivity)?.let {
            it.setupToolbar(binding.toolbar)
        }

        (requireActivity() as? AppCompatActivity)?.setHomeAsUpIcon(
            ResourcesCompat.getDrawable(resources, CoreR.drawable.bg_toolbar_icon, null)!!,
            ResourcesCompat.getDrawable(resources, CoreR.drawable.ic_toolbar_back, null)!!
        )

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        // The first page is 0, and the same filteredTypes argument, which may be null, is sent
        // with every later page.
        presenter.loadData(0, arguments?.getString("filteredTypes", null))
        val layoutManager = LinearLayoutManager(requireContext())

        binding.recyclerView.layoutManager = layoutManager
        // onLoadMore supplies the requested page number. The listener is kept in a field so that
        // showCompanies can reset its loading flag.
        onScrollListener = object : RecyclerOnScrollListenerAdapter(layoutManager) {
            override fun onLoadMore(requestedPage: Int) {
                presenter.loadData(requestedPage, arguments?.getString("filteredTypes", null))
            }
        }.also {
            binding.recyclerView.addOnScrollListener(it)
        }

        binding.recyclerView.adapter = adapter

        binding.toolbar.updateLayoutParams<CollapsingToolbarLayout.LayoutParams> {
            // Adds the status bar height to the existing top margin, so the toolbar sits below the
            // status bar.
            topMargin += requireContext().getStatusBarHeight()
        }
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    companion object {
        /**
         * The arguments are the activity's extras as passed, and screenTitle and filteredTypes are
         * read from them.
         */
        fun newInstance(arguments: Bundle?) = CompaniesFragment().apply {
            this.arguments = arguments
        }
    }
}
