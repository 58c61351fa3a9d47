/*
 * Shows a paged list of pick-up companies and hands the chosen one to the parent fragment's
 * openMainMenu. The presenter drives the screen through the contract's View methods: showCompanies
 * appends each batch, showEmptyState swaps the list for the empty-state group, and the loading
 * calls toggle activity progress. Reaching the end of the list asks the presenter for the next
 * page. Dependencies come from a component built by the application context.
 */
package com.brilatix.ixletra.modules.pickup.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.ixletra.databinding.FragmentPickUpBinding
import com.brilatix.ixletra.entities.company.CompanyEntity
import com.brilatix.ixletra.modules.common.companies.adapter.CompanyAdapter
import com.brilatix.ixletra.modules.common.companies.contract.BaseCompaniesListContract
import com.brilatix.ixletra.modules.parent.IxleTraParentCallback
import com.brilatix.ixletra.modules.pickup.di.PickUpComponent
import com.brilatix.ixletra.modules.pickup.di.PickUpComponentProvider
import com.brilatix.ixletra.modules.pickup.presenter.PickUpPresenter
import com.brilatix.ixletra.utils.extensions.addListDivider
import com.brilatix.ixletra.utils.extensions.addOnListEndListener

class PickUpFragment : BaseFragment<PickUpPresenter, BaseCompaniesListContract.View, FragmentPickUpBinding>(), BaseCompaniesListContract.View {

    /**
     * Lazy so the injected color and font providers exist before first use. A tap is ignored when
     * the parent fragment is not an IxleTraParentCallback.
     */
    private val companyAdapter by lazy {
        CompanyAdapter(colorsProvider, fontsProvider) { companyEntity ->
            (parentFragment as? IxleTraParentCallback)?.openMainMenu(companyEntity, false)
        }
    }

    /**
     * The cast throws ClassCastException if the application object does not implement
     * PickUpComponentProvider.
     */
    private val component: PickUpComponent by lazy {
        (requireActivity().applicationContext as PickUpComponentProvider).createComponent(this)
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun applyColors() = Unit

    override fun applyFonts() {
        applyFontToViews(fontsProvider.getSolidTypeface(), binding.emptyStateTitle, binding.emptyStateSubtitle)
    }

    override val viewForBind
        get() = this

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPickUpBinding
        get() = FragmentPickUpBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.recyclerView) {
            adapter = companyAdapter
            // Each time the list is scrolled to its end, the presenter is asked for another page,
            // whose result returns through showCompanies.
            addOnListEndListener { presenter.loadNextPageCompanies() }
            addListDivider()
        }
    }

    override fun showCompanies(companies: List<CompanyEntity>) {
        // The check looks only at the incoming batch, so any batch of exactly one company opens
        // the main menu at once, including a later page; that company is still appended below.
        if (companies.size == 1) {
            val company = companies.firstOrNull()
            company?.let { (parentFragment as? IxleTraParentCallback)?.openMainMenu(it, false) }
        }
        // Builds a new list instead of changing currentList, appending the batch to what is shown:
        // with 20 rows shown and 10 arriving, 30 are submitted.
        companyAdapter.submitList(companyAdapter.currentList.toMutableList().apply { addAll(companies) })
    }

    override fun showEmptyState() {
        binding.recyclerView.setVisible(false)
        binding.emptyStateGroup.setVisible(true)
    }

    override fun getLocalizationKeys() = listOf(
        KEY_IN_APP_ORDERING,
        KEY_NO_PICKUP_TITLE,
        KEY_NO_PICKUP_SUBTITLE
    )

    /**
     * A key absent from texts gives null, which is assigned as the text.
     */
    override fun setLocalization(texts: Map<String, String>) {
        companyAdapter.text = texts.get(KEY_IN_APP_ORDERING)
        binding.emptyStateTitle.text = texts.get(KEY_NO_PICKUP_TITLE)
        binding.emptyStateSubtitle.text = texts.get(KEY_NO_PICKUP_SUBTITLE)
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    companion object {
        private const val KEY_IN_APP_ORDERING = "Order_Ahead_In_App_Ordering"
        private const val KEY_NO_PICKUP_TITLE = "Order_Ahead_No_Pickup_Found_Title"
        private const val KEY_NO_PICKUP_SUBTITLE = "Order_Ahead_No_Pickup_Found_Subtitle"
    }

}
