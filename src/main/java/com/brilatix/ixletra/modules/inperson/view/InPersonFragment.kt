/*
 * Shows a paged list of in-person companies, with an empty state, as the view side of a presenter
 * contract. Dependencies come from a component the application context provides. onViewCreated
 * then attaches the adapter and asks the presenter for another page whenever scrolling reaches the
 * list end. Each page is added to what is already shown, and tapping a company passes it to the
 * parent fragment with delivery off.
 */
package com.brilatix.ixletra.modules.inperson.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.ixletra.databinding.FragmentInPersonBinding
import com.brilatix.ixletra.entities.company.CompanyEntity
import com.brilatix.ixletra.modules.common.inpersoncompanies.adapter.InPersonCompanyAdapter
import com.brilatix.ixletra.modules.common.inpersoncompanies.contract.InPersonBaseCompaniesListContract
import com.brilatix.ixletra.modules.inperson.di.InPersonComponent
import com.brilatix.ixletra.modules.inperson.di.InPersonComponentProvider
import com.brilatix.ixletra.modules.inperson.presenter.InPersonPresenter
import com.brilatix.ixletra.modules.parent.IxleTraParentCallback
import com.brilatix.ixletra.utils.extensions.addOnListEndListener

class InPersonFragment : BaseFragment<InPersonPresenter, InPersonBaseCompaniesListContract.View, FragmentInPersonBinding>(),
    InPersonBaseCompaniesListContract.View {

    /**
     * Lazy, so the activity is looked up only when injection runs; the cast throws if the
     * application context is not an InPersonComponentProvider.
     */
    private val component: InPersonComponent by lazy {
        (requireActivity().applicationContext as InPersonComponentProvider).provideComponent(this)
    }

    /**
     * Clicks are silently ignored when the parent fragment is not an IxleTraParentCallback.
     */
    private val companyAdapter by lazy {
        InPersonCompanyAdapter(
            colorsProvider = colorsProvider,
            fontsProvider = fontsProvider,
            onCompanyClick = { companyEntity ->
                (parentFragment as? IxleTraParentCallback)?.openMainMenu(companyEntity, isDelivery = false)
            }
        )
    }

    override fun setLocalization(texts: Map<String, String>) {
        // A missing key yields null, which leaves the text empty.
        binding.emptyStateTitle.text = texts["Order_Ahead_No_In_Person_Found_Title"]
        binding.emptyStateSubtitle.text = texts["Order_Ahead_No_In_Person_Found_Subtitle"]
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentInPersonBinding
        get() = FragmentInPersonBinding::inflate

    override fun applyColors() = Unit

    override fun applyFonts() {
        applyFontToViews(fontsProvider.getSolidTypeface(), binding.emptyStateTitle, binding.emptyStateSubtitle)
    }

    /**
     * These keys must match the ones read in setLocalization.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
        "Order_Ahead_No_In_Person_Found_Title",
        "Order_Ahead_No_In_Person_Found_Subtitle"
    )

    override val viewForBind get() = this

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun showCompanies(companies: List<CompanyEntity>) {
        // Builds a new list so the adapter can diff it, adding the page rather than replacing: 20
        // shown plus 10 loaded gives 30, with no duplicate check.
        companyAdapter.submitList(companyAdapter.currentList.toMutableList().apply { addAll(companies) })
    }

    override fun showEmptyState() {
        binding.apply {
            recyclerView.setVisible(false)
            emptyStateGroup.setVisible(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.apply {
            adapter = companyAdapter
            // Results of each request come back through showCompanies.
            addOnListEndListener { presenter.loadNextPageCompanies() }
        }
    }

    companion object
}
