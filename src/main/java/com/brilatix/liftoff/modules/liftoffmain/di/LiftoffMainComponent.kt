/*
 * Dagger subcomponent that fills the main fragment's injected fields from its module's presenter
 * and router bindings.
 */
package com.brilatix.liftoff.modules.liftoffmain.di

import com.brilatix.liftoff.modules.liftoffmain.view.LiftoffMainFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [LiftoffMainModule::class])
interface LiftoffMainComponent {
    fun inject(fragment: LiftoffMainFragment)

    @Subcomponent.Factory
    interface Factory {
        // Binding the fragment lets the router's constructor receive it.
        fun create(@BindsInstance fragment: LiftoffMainFragment): LiftoffMainComponent
    }
}
