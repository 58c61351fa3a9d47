/*
 * Dagger subcomponent that builds the menu item screen's graph from a fragment instance and
 * injects that fragment.
 */
package com.brilatix.ixletra.modules.menuitem.di

import com.brilatix.ixletra.modules.menuitem.view.MenuItemFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [MenuItemModule::class])
interface MenuItemComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: MenuItemFragment): MenuItemComponent
    }

    fun inject(fragment: MenuItemFragment)
}
