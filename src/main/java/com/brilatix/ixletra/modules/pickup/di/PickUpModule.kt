/*
 * Maps the pick-up contract interfaces to their concrete router and presenter. Dagger builds those
 * through their @Inject constructors, so the presenter's router parameter resolves.
 */
package com.brilatix.ixletra.modules.pickup.di

import com.brilatix.ixletra.modules.pickup.contract.PickUpContract
import com.brilatix.ixletra.modules.pickup.presenter.PickUpPresenter
import com.brilatix.ixletra.modules.pickup.router.PickUpRouter
import dagger.Binds
import dagger.Module

@Module
abstract class PickUpModule {

    @Binds
    abstract fun bindRouter(router: PickUpRouter): PickUpContract.Router

    @Binds
    abstract fun bindPresenter(presenter: PickUpPresenter): PickUpContract.Presenter

}
