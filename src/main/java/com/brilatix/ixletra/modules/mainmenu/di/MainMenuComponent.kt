/*
 * Dagger subcomponent built from MainMenuModule; its factory binds the MainMenuFragment instance,
 * and inject then fills that fragment's injectable members.
 */
package com.brilatix.ixletra.modules.mainmenu.di

import com.brilatix.ixletra.modules.mainmenu.view.MainMenuFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [MainMenuModule::class])
interface MainMenuComponent {

    @Subcomponent.Factory
    interface Factory{
        fun create(@BindsInstance fragment: MainMenuFragment) : MainMenuComponent
    }

    fun inject(fragment: MainMenuFragment)
}
