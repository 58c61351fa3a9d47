/*
 * Maps the home floor contract interfaces to concrete classes, so that requesting a contract
 * Presenter or Router from the subcomponent yields these implementations.
 */
package com.brilatix.liftoff.modules.homefloor.di

import com.brilatix.liftoff.modules.homefloor.contract.LiftoffHomeFloorContract
import com.brilatix.liftoff.modules.homefloor.presenter.LiftoffHomeFloorPresenter
import com.brilatix.liftoff.modules.homefloor.router.LiftoffHomeFloorRouter
import dagger.Binds
import dagger.Module

@Module
abstract class LiftoffHomeFloorModule {

    @Binds
    abstract fun bindPresenter(presenter: LiftoffHomeFloorPresenter): LiftoffHomeFloorContract.Presenter

    /**
     * The router's fragment comes from the instance bound through the component factory.
     */
    @Binds
    abstract fun bindRouter(router: LiftoffHomeFloorRouter): LiftoffHomeFloorContract.Router
}
