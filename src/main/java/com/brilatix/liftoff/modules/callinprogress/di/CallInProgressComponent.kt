/*
 * Dagger subcomponent for the call-in-progress screen: its factory binds the fragment instance,
 * and inject fills that fragment's fields from CallInProgressModule bindings.
 */
package com.brilatix.liftoff.modules.callinprogress.di

import com.brilatix.liftoff.modules.callinprogress.view.CallInProgressFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [CallInProgressModule::class]
)
interface CallInProgressComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: CallInProgressFragment): CallInProgressComponent
    }

    fun inject(fragment: CallInProgressFragment)
}
