/*
 * Dagger subcomponent that injects a MenuFragment using MenuModule's bindings, with the fragment
 * itself bound into the graph.
 */
package com.brilatix.ixletra.modules.menu.di

import com.brilatix.ixletra.modules.menu.view.MenuFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [MenuModule::class])
interface MenuComponent {

    fun inject(fragment: MenuFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: MenuFragment): MenuComponent
    }
}
