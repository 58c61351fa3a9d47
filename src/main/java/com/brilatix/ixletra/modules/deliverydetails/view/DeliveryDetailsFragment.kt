/*
 * Shows the user's delivery addresses in a list and records the one they tap. Once the view
 * exists, the close and apply buttons are wired to back navigation, the new-address link is wired
 * to the address form, and the presenter is asked to load addresses. The presenter answers through
 * showAddresses with the currently selected uuid and the list, which feed the adapter. Tapping a
 * row writes that address as JSON into the presenter's shared preferences under
 * "selected_address". Texts, colors and fonts come in through the base class hooks below.
 */
package com.brilatix.ixletra.modules.deliverydetails.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.putJson
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.ixletra.databinding.FragmentDeliveryDetailsBinding
import com.brilatix.ixletra.entities.address.AddressEntity
import com.brilatix.ixletra.modules.addaddressdelivery.view.AddAddressDeliveryFragment
import com.brilatix.ixletra.modules.deliverydetails.adapter.AddressesAdapter
import com.brilatix.ixletra.modules.deliverydetails.contract.DeliveryDetailsContract
import com.brilatix.ixletra.modules.deliverydetails.di.DeliveryDetailsComponentProvider
import com.brilatix.ixletra.modules.deliverydetails.presenter.DeliveryDetailsPresenter

class DeliveryDetailsFragment : BaseToolbarFragment<DeliveryDetailsPresenter, DeliveryDetailsContract.View, FragmentDeliveryDetailsBinding>(), DeliveryDetailsContract.View {

    override val viewForBind
        get() = this
    override fun getToolbarId(): Int = com.brilatix.ixletra.R.id.toolbar

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeliveryDetailsBinding
        get() = FragmentDeliveryDetailsBinding::inflate

    /**
     * These keys must match the ones read in setLocalization; a key missing from the returned map
     * leaves that view's text null.
     */
    override fun getLocalizationKeys(): List<String> =
        listOf(
            "Order_Ahead_Apply",
            "Order_Ahead_Delivery_Details",
            "Order_Ahead_Where",
            "Order_Ahead_Tap_To_Enter_New_Address"
        )

    /**
     * Built on first use; the application context must implement DeliveryDetailsComponentProvider,
     * otherwise the cast throws, and the fragment must already be attached for requireActivity to
     * succeed.
     */
    private val component by lazy {
        (requireActivity().applicationContext as DeliveryDetailsComponentProvider).createComponent(this)
    }

    /**
     * Lazy so the colors and fonts providers are read only when the list is first shown; row
     * clicks are routed to onAddressClick.
     */
    private val addressesAdapter: AddressesAdapter by lazy {
        AddressesAdapter(colorsProvider, fontsProvider, ::onAddressClick)
    }

    /**
     * Fills the injected fields, including presenter, which onViewCreated uses.
     */
    override fun injectDependencies() {
        component.inject(this)
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun applyColors() {
        val mainColor = colorsProvider.getColor()
        with(binding) {
            setTextViewColors(mainColor, whereTitle, tapToEnterNewAddress)
        }
    }

    override fun applyFonts() {
        applyFontToViews(fontsProvider.getBrandsTypeface(), binding.title)
        applyFontToViews(fontsProvider.getSolidTypeface(), binding.apply, binding.whereTitle, binding.tapToEnterNewAddress)
    }

    override fun setLocalization(texts: Map<String, String>) {
        binding.apply.text = texts["Order_Ahead_Apply"]
        binding.title.text = texts["Order_Ahead_Delivery_Details"]
        binding.whereTitle.text = texts["Order_Ahead_Where"]
        binding.tapToEnterNewAddress.text = texts["Order_Ahead_Tap_To_Enter_New_Address"]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // Apply only navigates back, because the selection is already saved the moment a row is
        // tapped.
        binding.apply.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // Opens the address form in place of this screen; the form pops back here once saved,
        // and the list reloads with the new address.
        binding.tapToEnterNewAddress.setOnClickListener {
            navigateTo(AddAddressDeliveryFragment(), addToBackStack = true)
        }
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // Runs on every view creation, which is what makes the list refresh after returning from
        // the address form.
        presenter.loadAddresses()
    }

    override fun showAddresses(selectedAddressUuid: String, addresses: List<AddressEntity>) {
        binding.recyclerList.apply {
            // Set before the new list is submitted, so rows bound from that list can mark the
            // selected uuid.
            addressesAdapter.pendingAddressId = selectedAddressUuid
            addressesAdapter.notifyDataSetChanged()
            addressesAdapter.submitList(addresses)
            // Reassigned on each call; the adapter instance stays the same lazy one.
            adapter = addressesAdapter
        }
    }

    private fun onAddressClick(address: AddressEntity) {
        // Overwrites any earlier selection; apply() commits the edit asynchronously rather than
        // blocking the click.
        presenter.sharedPreferences.edit().also { it.putJson("selected_address", address) }.apply()
    }

    companion object
}
