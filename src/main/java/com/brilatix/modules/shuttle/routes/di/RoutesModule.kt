/*
 * Binds RoutesRouter and RoutesPresenter to their contract interfaces, so Dagger supplies them
 * wherever the contract types are requested.
 */
package com.brilatix.modules.shuttle.routes.di

import com.brilatix.modules.shuttle.routes.contract.RoutesContract
import com.brilatix.modules.shuttle.routes.presenter.RoutesPresenter
import com.brilatix.modules.shuttle.routes.router.RoutesRouter
import dagger.Binds
import dagger.Module

@Module
abstract class RoutesModule {

    @Binds
    abstract fun bindRouter(router: RoutesRouter): RoutesContract.Router

    @Binds
    abstract fun bindPresenter(presenter: RoutesPresenter): RoutesContract.Presenter
}
