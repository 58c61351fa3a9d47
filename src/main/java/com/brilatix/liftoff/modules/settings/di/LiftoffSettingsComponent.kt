/*
 * Defines the Dagger subcomponent that supplies the settings presenter and router bindings for one
 * fragment.
 */
package com.brilatix.liftoff.modules.settings.di

import com.brilatix.liftoff.modules.settings.view.LiftoffSettingsFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [LiftoffSettingsModule::class])
interface LiftoffSettingsComponent {

    @Subcomponent.Factory
    interface Factory {
        /**
         * The given fragment becomes injectable for the router's constructor.
         */
        fun create(
            @BindsInstance fragment: LiftoffSettingsFragment,
        ): LiftoffSettingsComponent
    }

    fun inject(fragment: LiftoffSettingsFragment)
}
