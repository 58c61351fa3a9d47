/*
 * Dagger subcomponent that builds the parent screen's graph from the fragment instance supplied at
 * creation and injects into that fragment.
 */
package com.brilatix.ixletra.modules.parent.di

import com.brilatix.ixletra.modules.parent.view.IxleTraParentFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [IxleTraParentModule::class])
interface IxleTraParentComponent {
    @Subcomponent.Factory
    interface Factory {
        /**
         * Binding the fragment lets the router receive it through its constructor.
         */
        fun create(@BindsInstance fragment: IxleTraParentFragment): IxleTraParentComponent
    }

    fun inject(fragment: IxleTraParentFragment)
}
