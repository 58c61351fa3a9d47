/*
 * Dagger subcomponent that injects a landing page fragment using the presenter and router bindings
 * from its module.
 */
package com.brilatix.liftoff.modules.landingpage.di

import com.brilatix.liftoff.modules.landingpage.view.LiftoffLandFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [LiftoffLandingPageModule::class])
interface LiftoffLandingPageComponent {

    fun inject(fragment: LiftoffLandFragment)

    @Subcomponent.Factory
    interface Factory {
        // @BindsInstance adds the given fragment to the graph, which lets the router's constructor
        // receive it.
        fun create(@BindsInstance fragment: LiftoffLandFragment): LiftoffLandingPageComponent
    }
}
