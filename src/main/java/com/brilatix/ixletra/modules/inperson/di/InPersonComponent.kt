/*
 * Dagger subcomponent for the in-person fragment: its factory takes the fragment as a bound
 * instance, and inject fills the fragment's fields.
 */
package com.brilatix.ixletra.modules.inperson.di

import com.brilatix.ixletra.modules.inperson.view.InPersonFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [InPersonModule::class])
interface InPersonComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: InPersonFragment): InPersonComponent
    }

    fun inject(fragment: InPersonFragment)
}
