/*
 * Dagger subcomponent that injects the switch fragment. Its factory takes the fragment as a bound
 * instance, so constructors inside the subcomponent, such as the router's, can receive it.
 */
package com.brilatix.mobileaccess.modules._switch.di

import com.brilatix.mobileaccess.modules._switch.view.MobileAccessSwitchFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [MobileAccessSwitchModule::class])
interface MobileAccessSwitchComponent {
    fun inject(fragment: MobileAccessSwitchFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: MobileAccessSwitchFragment): MobileAccessSwitchComponent
    }
}
