/*
 * Dagger subcomponent that takes the fragment through its factory, resolves the router and
 * presenter bindings from AddAddressDeliveryModule, and injects them into that fragment.
 */
package com.brilatix.ixletra.modules.addaddressdelivery.di

import com.brilatix.ixletra.modules.addaddressdelivery.view.AddAddressDeliveryFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [
        AddAddressDeliveryModule::class
    ]
)
interface AddAddressDeliveryComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: AddAddressDeliveryFragment): AddAddressDeliveryComponent
    }

    fun inject(fragment: AddAddressDeliveryFragment)
}
