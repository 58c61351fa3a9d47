/*
 * Router for the delivery screen; it adds no members and keeps no reference to the injected
 * fragment.
 */
package com.brilatix.ixletra.modules.delivery.router

import com.brilatix.ixletra.modules.delivery.contract.DeliveryContract
import com.brilatix.ixletra.modules.delivery.view.DeliveryFragment
import javax.inject.Inject

class DeliveryRouter @Inject constructor(
    fragment: DeliveryFragment
) : DeliveryContract.Router {
}
