/*
 * Defines the Dagger subcomponent for the warning screen, which is built for each fragment through
 * its factory.
 */
package com.brilatix.liftoff.modules.warning.di

import com.brilatix.liftoff.modules.warning.view.WarningFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [WarningModule::class])
interface WarningComponent {

    @Subcomponent.Factory
    interface Factory {
        /**
         * Binds the given fragment as injectable.
         */
        fun create(
            @BindsInstance fragment: WarningFragment,
        ): WarningComponent
    }

    fun inject(fragment: WarningFragment)
}
