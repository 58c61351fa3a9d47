/*
 * Maps the contract's Router and Presenter interfaces to their concrete classes, so code that asks
 * for an interface receives RouteInfoRouter or RouteInfoPresenter from Dagger.
 */
package com.brilatix.modules.shuttle.routeinfo.di

import com.brilatix.modules.shuttle.routeinfo.contract.RouteInfoContract
import com.brilatix.modules.shuttle.routeinfo.presenter.RouteInfoPresenter
import com.brilatix.modules.shuttle.routeinfo.router.RouteInfoRouter
import dagger.Binds
import dagger.Module

@Module
abstract class RouteInfoModule {

    @Binds
    abstract fun bindRouter(router: RouteInfoRouter): RouteInfoContract.Router

    @Binds
    abstract fun bindPresenter(presenter: RouteInfoPresenter): RouteInfoContract.Presenter
}
