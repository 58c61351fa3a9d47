/*
 * Dagger subcomponent that takes the fragment as a bound instance, installs the presenter and
 * router bindings from its module, and injects them into that same fragment.
 */
package com.brilatix.zensarix.modules.emergencyoptions.di

import com.brilatix.zensarix.modules.emergencyoptions.view.EmergencyOptionsFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [
        EmergencyOptionsModule::class
    ]
)
interface EmergencyOptionsComponent {

    @Subcomponent.Factory
    interface Factory {

        fun create(@BindsInstance fragment: EmergencyOptionsFragment): EmergencyOptionsComponent
    }

    fun inject(fragment: EmergencyOptionsFragment)
}
