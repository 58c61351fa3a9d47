/*
 * Maps the main screen's contract interfaces to GarvaRelPresenter and GarvaRelRouter, so code that
 * asks for an interface receives the concrete class from Dagger.
 */
package com.brilatix.modules.officecapacitynative.di

import com.brilatix.modules.officecapacitynative.contract.GarvaRelContract
import com.brilatix.modules.officecapacitynative.presenter.GarvaRelPresenter
import com.brilatix.modules.officecapacitynative.router.GarvaRelRouter
import dagger.Binds
import dagger.Module

@Module
abstract class GarvaRelModule {

    @Binds
    abstract fun bindPresenter(presenter: GarvaRelPresenter): GarvaRelContract.Presenter

    @Binds
    abstract fun bindRouter(router: GarvaRelRouter): GarvaRelContract.Router
}
