/*
 * Routes clicks on the add-delivery-address screen by switchId: 0 pops the back stack, 1 validates
 * and submits the form, and any other value opens a country picker seeded with the currently
 * selected country.
 */
package app.ixletra.listeners

import android.view.View
import androidx.core.os.bundleOf
import com.brilatix.ixletra.modules.addaddressdelivery.presenter.AddAddressDeliveryPresenter
import com.brilatix.ixletra.modules.addaddressdelivery.router.AddAddressDeliveryRouter
import com.brilatix.ixletra.modules.addaddressdelivery.view.AddAddressDeliveryFragment
import com.brilatix.ixletra.modules.countrypicker.view.CountryPickerBottomSheet

class AddAddressDeliveryClickListener(
    val fragment: AddAddressDeliveryFragment,
    val switchId: Int
) : View.OnClickListener {

    private val presenter get() = fragment.presenter as AddAddressDeliveryPresenter
    private val router get() = presenter.router as AddAddressDeliveryRouter

    override fun onClick(v: View?) {
        when (switchId) {
            0 -> {
                fragment.parentFragmentManager.popBackStack()
            }
            1 -> {
                fragment.validateAndSubmit(true)
            }
            else -> {
                // Read before entering router.run, because inside that block an unqualified
                // fragment resolves to the router's fragment rather than this listener's.
                val country = fragment.selectedCountry
                router.run {
                    val args = bundleOf("country_entity" to country)
                    val bottomSheet = CountryPickerBottomSheet().apply {
                        arguments = args
                    }
                    // Shown from the router's own fragment
                    bottomSheet.show(this.fragment.childFragmentManager, "CountryPickerBottomSheet")
                }
            }
        }
    }
}
