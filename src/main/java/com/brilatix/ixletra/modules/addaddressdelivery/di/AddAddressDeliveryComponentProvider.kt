/*
 * Lets a host build the fragment's subcomponent without the fragment knowing how it is made.
 */
package com.brilatix.ixletra.modules.addaddressdelivery.di

import com.brilatix.ixletra.modules.addaddressdelivery.view.AddAddressDeliveryFragment

interface AddAddressDeliveryComponentProvider {
    fun createComponent(fragment: AddAddressDeliveryFragment): AddAddressDeliveryComponent
}
