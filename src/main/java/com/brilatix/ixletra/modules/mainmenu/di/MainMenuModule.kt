/*
 * Dagger module that binds the contract's Presenter and Router interfaces to MainMenuPresenter and
 * MainMenuRouter, so anything asking for an interface receives those classes.
 */
package com.brilatix.ixletra.modules.mainmenu.di

import com.brilatix.ixletra.modules.mainmenu.contract.MainMenuContract
import com.brilatix.ixletra.modules.mainmenu.presenter.MainMenuPresenter
import com.brilatix.ixletra.modules.mainmenu.router.MainMenuRouter
import dagger.Binds
import dagger.Module

@Module
abstract class MainMenuModule {

    @Binds
    abstract fun bindPresenter(presenter: MainMenuPresenter): MainMenuContract.Presenter

    @Binds
    abstract fun bindRouter(router: MainMenuRouter): MainMenuContract.Router


}
