/*
 * Maps the landing page contract interfaces to concrete classes, so that requesting a contract
 * Presenter or Router yields these implementations.
 */
package com.brilatix.liftoff.modules.landingpage.di

import com.brilatix.liftoff.modules.landingpage.contract.LiftoffContract
import com.brilatix.liftoff.modules.landingpage.presenter.LiftoffPresenter
import com.brilatix.liftoff.modules.landingpage.router.LiftoffRouter
import dagger.Binds
import dagger.Module

@Module
abstract class LiftoffLandingPageModule {

    @Binds
    abstract fun bindPresenter(presenter: LiftoffPresenter): LiftoffContract.Presenter

    /**
     * The router's fragment comes from the instance bound through the component factory.
     */
    @Binds
    abstract fun bindRouter(router: LiftoffRouter): LiftoffContract.Router
}
