/*
 * Dagger subcomponent that injects a home floor fragment using the presenter and router bindings
 * from its module.
 */
package com.brilatix.liftoff.modules.homefloor.di

import com.brilatix.liftoff.modules.homefloor.view.LiftoffHomeFloorFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [LiftoffHomeFloorModule::class])
interface LiftoffHomeFloorComponent {

    fun inject(fragment: LiftoffHomeFloorFragment)

    @Subcomponent.Factory
    interface Factory {
        // @BindsInstance adds the given fragment to the graph, which lets the router's constructor
        // receive it.
        fun create(@BindsInstance fragment: LiftoffHomeFloorFragment): LiftoffHomeFloorComponent
    }
}
