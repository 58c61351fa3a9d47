/*
 * Dagger subcomponent that injects a DeliveryFragment, built by a factory that takes the fragment
 * so bindings in DeliveryModule can depend on it.
 */
package com.brilatix.ixletra.modules.delivery.di

import com.brilatix.ixletra.modules.delivery.view.DeliveryFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [
        DeliveryModule::class
    ]
)
interface DeliveryComponent {

    fun inject(deliveryFragment: DeliveryFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance deliveryFragment: DeliveryFragment): DeliveryComponent
    }
}
