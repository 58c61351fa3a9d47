/*
 * Dagger subcomponent that injects a DeliveryDetailsFragment; its factory binds the fragment
 * instance, so the router, which takes the fragment in its constructor, can be built.
 */
package com.brilatix.ixletra.modules.deliverydetails.di

import com.brilatix.ixletra.modules.deliverydetails.view.DeliveryDetailsFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [DeliveryDetailsModule::class])
interface DeliveryDetailsComponent {
    fun inject(fragment: DeliveryDetailsFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: DeliveryDetailsFragment): DeliveryDetailsComponent
    }
}
