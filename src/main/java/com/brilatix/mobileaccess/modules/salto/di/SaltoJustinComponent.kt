/*
 * Dagger subcomponent for the Salto fragment: its factory binds the fragment instance so
 * SaltoJustinModule's bindings can use it, and inject fills the fragment.
 */
package com.brilatix.mobileaccess.modules.salto.di

import com.brilatix.mobileaccess.modules.salto.view.SaltoJustinFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent (
    modules = [
        SaltoJustinModule::class
    ]
)
interface SaltoJustinComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: SaltoJustinFragment): SaltoJustinComponent
    }

    fun inject(fragment: SaltoJustinFragment)
}
