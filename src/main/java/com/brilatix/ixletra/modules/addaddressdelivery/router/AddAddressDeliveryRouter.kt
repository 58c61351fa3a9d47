/*
 * Supplies the add-delivery-address Router contract through injection, holding the fragment it is
 * given and declaring no members of its own.
 */
package com.brilatix.ixletra.modules.addaddressdelivery.router

import com.brilatix.ixletra.modules.addaddressdelivery.contract.AddAddressDeliveryContract
import com.brilatix.ixletra.modules.addaddressdelivery.view.AddAddressDeliveryFragment
import javax.inject.Inject

class AddAddressDeliveryRouter @Inject constructor(
    val fragment: AddAddressDeliveryFragment
) : AddAddressDeliveryContract.Router
