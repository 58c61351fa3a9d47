/*
 * Dagger subcomponent for the pick-up screen. Its factory binds the fragment as an instance, which
 * the router's constructor then receives, and inject fills the fragment's fields.
 */
package com.brilatix.ixletra.modules.pickup.di

import com.brilatix.ixletra.modules.pickup.view.PickUpFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [
        PickUpModule::class
    ]
)
interface PickUpComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance pickUpFragment: PickUpFragment): PickUpComponent
    }

    fun inject(pickUpFragment: PickUpFragment)

}
