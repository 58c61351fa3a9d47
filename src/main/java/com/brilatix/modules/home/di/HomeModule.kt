/*
 * Makes Dagger supply HomePresenter and HomeRouter wherever HomeContract's Presenter and Router
 * are requested; @Binds adds no factory, so Dagger must build both classes itself.
 */
package com.brilatix.modules.home.di

import com.brilatix.modules.home.contract.HomeContract
import com.brilatix.modules.home.presenter.HomePresenter
import com.brilatix.modules.home.router.HomeRouter
import dagger.Binds
import dagger.Module

@Module
abstract class HomeModule {

    @Binds
    abstract fun bindPresenter(presenter: HomePresenter): HomeContract.Presenter

    @Binds
    abstract fun bindRouter(router: HomeRouter): HomeContract.Router
}
