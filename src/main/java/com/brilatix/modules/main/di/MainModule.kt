/*
 * Maps the MainContract presenter and router interfaces to MainPresenter and MainRouter, so
 * MainComponent injects those classes wherever the interfaces are requested.
 */
package com.brilatix.modules.main.di

import com.brilatix.modules.main.contract.MainContract
import com.brilatix.modules.main.presenter.MainPresenter
import com.brilatix.modules.main.router.MainRouter
import dagger.Binds
import dagger.Module

@Module
abstract class MainModule {

    @Binds
    abstract fun bindPresenter(presenter: MainPresenter): MainContract.Presenter

    @Binds
    abstract fun bindRouter(router: MainRouter): MainContract.Router
}
