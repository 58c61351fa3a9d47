/*
 * Maps the contract's presenter and router interfaces to their concrete classes, so any request
 * for the contract types receives AboutThisAppPresenter and AboutThisAppRouter.
 */
package com.brilatix.modules.about.di

import com.brilatix.modules.about.contract.AboutThisAppContract
import com.brilatix.modules.about.presenter.AboutThisAppPresenter
import com.brilatix.modules.about.router.AboutThisAppRouter
import dagger.Binds
import dagger.Module

@Module
abstract class AboutThisAppModule {

    @Binds
    abstract fun bindPresenter(presenter: AboutThisAppPresenter): AboutThisAppContract.Presenter

    @Binds
    abstract fun bindRouter(router: AboutThisAppRouter): AboutThisAppContract.Router
}
