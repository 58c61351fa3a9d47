package com.brilatix.ixletra.modules.mainmenu.di

interface MainMenuInjectionsProvider {
    /**
     * Exposes the factory that creates main menu subcomponents.
     */
    fun mainMenuComponentFactory(): MainMenuComponent.Factory
}
