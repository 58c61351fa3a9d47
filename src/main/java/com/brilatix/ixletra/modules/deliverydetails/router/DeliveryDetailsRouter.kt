/*
 * Router that closes the delivery-details screen by finishing the activity hosting the injected
 * fragment.
 */
package com.brilatix.ixletra.modules.deliverydetails.router

import com.brilatix.ixletra.modules.deliverydetails.contract.DeliveryDetailsContract
import com.brilatix.ixletra.modules.deliverydetails.view.DeliveryDetailsFragment
import javax.inject.Inject

class DeliveryDetailsRouter @Inject constructor(
    private val fragment: DeliveryDetailsFragment
) : DeliveryDetailsContract.Router {

    /**
     * return from current screen
     */
    override fun finish() {
        // When the fragment is detached, activity is null and nothing happens.
        fragment.activity?.finish()
    }
}
