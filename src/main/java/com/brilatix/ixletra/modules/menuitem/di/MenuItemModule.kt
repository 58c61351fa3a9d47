/*
 * Dagger module that maps the menu item contract interfaces to their concrete presenter and
 * router, so the subcomponent supplies these classes wherever the contract types are requested.
 */
package com.brilatix.ixletra.modules.menuitem.di

import com.brilatix.ixletra.modules.menuitem.contract.MenuItemContract
import com.brilatix.ixletra.modules.menuitem.presenter.MenuItemPresenter
import com.brilatix.ixletra.modules.menuitem.router.MenuItemRouter
import dagger.Binds
import dagger.Module

@Module
abstract class MenuItemModule {

    @Binds
    abstract fun bindPresenter(presenter: MenuItemPresenter): MenuItemContract.Presenter

    @Binds
    abstract fun bindRouter(router: MenuItemRouter): MenuItemContract.Router
}
