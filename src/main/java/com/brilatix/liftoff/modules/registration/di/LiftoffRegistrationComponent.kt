/*
 * Defines the Dagger subcomponent that supplies the registration presenter and router bindings for
 * one fragment.
 */
package com.brilatix.liftoff.modules.registration.di

import com.brilatix.liftoff.modules.registration.view.LiftoffRegistrationFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [LiftoffRegistrationModule::class])
interface LiftoffRegistrationComponent {

    @Subcomponent.Factory
    interface Factory {
        /**
         * The fragment passed here becomes injectable, and the router's constructor needs it.
         */
        fun create(
            @BindsInstance fragment: LiftoffRegistrationFragment,
        ): LiftoffRegistrationComponent
    }

    fun inject(fragment: LiftoffRegistrationFragment)
}
