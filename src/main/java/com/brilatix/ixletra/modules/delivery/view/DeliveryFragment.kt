/*
 * Shows a list of delivery companies, or an empty state when there are none, under a header with
 * the user's default address. onCreate registers the details launcher, and onViewCreated makes a
 * tap on the address open it. Each onResume asks the presenter to load the default building, and
 * the presenter answers through the show and hide methods. Taps on a company go to the parent
 * fragment's main menu, and the localized texts fill the adapter's label and the empty-state
 * views.
 */
package com.brilatix.ixletra.modules.delivery.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.createFontAwesomeDrawable
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.ixletra.R
import com.brilatix.ixletra.databinding.FragmentDeliveryBinding
import com.brilatix.ixletra.entities.address.AddressEntity
import com.brilatix.ixletra.entities.company.CompanyEntity
import com.brilatix.ixletra.modules.common.companies.adapter.CompanyAdapter
import com.brilatix.ixletra.modules.delivery.contract.DeliveryContract
import com.brilatix.ixletra.modules.delivery.di.DeliveryComponentProvider
import com.brilatix.ixletra.modules.delivery.presenter.DeliveryPresenter
import com.brilatix.ixletra.modules.deliverydetails.contract.DeliveryDetailsActivityResultContract
import com.brilatix.ixletra.modules.parent.IxleTraParentCallback
import com.brilatix.ixletra.utils.extensions.addListDivider

class DeliveryFragment : BaseFragment<DeliveryPresenter, DeliveryContract.View, FragmentDeliveryBinding>(), DeliveryContract.View {

    override val viewForBind get() = this

    /**
     * Cast with as, so it throws ClassCastException if the application context does not implement
     * DeliveryComponentProvider; it also needs the fragment to be attached to an activity.
     */
    private val component by lazy {
        (requireActivity().applicationContext as DeliveryComponentProvider).provideComponent(this)
    }

    private val companyAdapter by lazy {
        // Company clicks open the main menu through the parent fragment, and do nothing when the
        // parent is not an IxleTraParentCallback.
        CompanyAdapter(
            colorsProvider,
            fontsProvider,
            {
                (parentFragment as? IxleTraParentCallback)?.openMainMenu(it, true)
            }
        )
    }
    /**
     * Set in onCreate, so calling launch before onCreate throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var detailsLauncher: ActivityResultLauncher<Bundle?>

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun getLocalizationKeys(): List<String> = listOf(
        "Order_Ahead_In_App_Ordering",
        "Order_Ahead_No_Delivery_Found_Title",
        "Order_Ahead_No_Delivery_Found_Subtitle"
    )

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeliveryBinding
        get() = FragmentDeliveryBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens in onCreate because registerForActivityResult must run before the
        // fragment is started. The result callback is empty, and the screen refreshes through
        // onResume when the details screen closes.
        detailsLauncher = registerForActivityResult(DeliveryDetailsActivityResultContract()) { }
    }

    override fun onResume() {
        super.onResume()
        // This runs every time the fragment comes back to the foreground, so the address and list
        // reload after the details screen is left.
        presenter.loadDefaultBuilding()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.address.setOnClickListener {
            // The details contract gets no input Bundle.
            detailsLauncher.launch(null)
        }
    }

    override fun applyFonts() {
        applyFontToViews(
            fontsProvider.getSolidTypeface(),
            binding.address,
            binding.emptyStateTitle,
            binding.emptyStateSubtitle
        )
    }

    override fun applyColors() {
        setTextViewColors(colorsProvider.getColor(), binding.address)
    }

    override fun setLocalization(texts: Map<String, String>) {
        // A key missing from texts gives null, which leaves the adapter label or the text view
        // empty.
        companyAdapter.text = texts["Order_Ahead_In_App_Ordering"]
        binding.emptyStateTitle.text = texts["Order_Ahead_No_Delivery_Found_Title"]
        binding.emptyStateSubtitle.text = texts["Order_Ahead_No_Delivery_Found_Subtitle"]
    }

    /**
     * The list and the empty-state group are shown one at a time; showCompanies switches them
     * back.
     */
    override fun showEmptyState() {
        binding.recyclerView.setVisible(false)
        binding.emptyStateGroup.setVisible(true)
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun showCompanies(companies: List<CompanyEntity>) {
        binding.emptyStateGroup.setVisible(false)
        binding.recyclerView.setVisible(true)
        // The adapter is attached only when companies arrive, not at view creation.
        binding.recyclerView.adapter = companyAdapter
        companyAdapter.submitList(companies)
        binding.recyclerView.addListDivider()
    }

    override fun showAddress(defaultAddress: AddressEntity) {
        binding.address.text = defaultAddress.fullAddress
        // Only the exact type "USER" gets the location-arrow icon; "BUILDING", any other string,
        // or null gets the building icon.
        val iconName = if (defaultAddress.type == "USER") {
            "far_location_arrow"
        } else {
            "far_building"
        }

        val iconDrawable = createFontAwesomeDrawable(
            requireContext(),
            ContextCompat.getColor(requireContext(), R.color.address_icon),
            iconName
        )
        binding.addressIcon.setImageDrawable(iconDrawable)
    }

    companion object
}
