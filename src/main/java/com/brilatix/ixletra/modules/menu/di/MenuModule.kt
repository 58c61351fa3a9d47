/*
 * Dagger module mapping the menu contract's presenter and router interfaces to their concrete
 * classes, so injection sites depend only on the interfaces.
 */
package com.brilatix.ixletra.modules.menu.di

import com.brilatix.ixletra.modules.menu.contract.MenuContract
import com.brilatix.ixletra.modules.menu.presenter.MenuPresenter
import com.brilatix.ixletra.modules.menu.router.MenuRouter
import dagger.Binds
import dagger.Module

@Module
abstract class MenuModule {

    @Binds
    abstract fun bindPresenter(presenter: MenuPresenter): MenuContract.Presenter

    @Binds
    abstract fun bindRouter(router: MenuRouter): MenuContract.Router

}
