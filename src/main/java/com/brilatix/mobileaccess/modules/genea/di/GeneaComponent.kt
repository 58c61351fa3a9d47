/*
 * Dagger subcomponent built per GeneaFragment: its factory binds that fragment into the graph,
 * GeneaModule supplies the contract bindings, and inject fills the fragment's fields.
 */
package com.brilatix.mobileaccess.modules.genea.di

import com.brilatix.mobileaccess.modules.genea.view.GeneaFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [
        GeneaModule::class
    ]
)
interface GeneaComponent {

    @Subcomponent.Factory
    interface Factory {

        /**
         * The fragment passed here becomes injectable into anything this component builds.
         */
        fun create(@BindsInstance fragment: GeneaFragment): GeneaComponent
    }

    fun inject(fragment: GeneaFragment)
}
