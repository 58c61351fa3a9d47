package com.brilatix.ixletra.modules.mainmenu.di

import com.brilatix.ixletra.modules.mainmenu.view.MainMenuFragment

interface MainMenuComponentProvider {
    /**
     * Returns the main menu component for the given fragment.
     */
    fun provideComponent(fragment: MainMenuFragment) : MainMenuComponent
}
