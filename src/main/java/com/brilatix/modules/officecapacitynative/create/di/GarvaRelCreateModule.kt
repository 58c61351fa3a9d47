/*
 * Tells Dagger which concrete classes answer requests for the create screen's contract interfaces.
 */
package com.brilatix.modules.officecapacitynative.create.di

import com.brilatix.modules.officecapacitynative.create.contract.GarvaRelCreateContract
import com.brilatix.modules.officecapacitynative.create.presenter.GarvaRelCreatePresenter
import com.brilatix.modules.officecapacitynative.create.router.GarvaRelCreateRouter
import dagger.Binds
import dagger.Module

@Module
abstract class GarvaRelCreateModule {

    /**
     * Any injection of Contract.Presenter gets GarvaRelCreatePresenter; the router binding below
     * works the same way.
     */
    @Binds
    abstract fun bindPresenter(presenter: GarvaRelCreatePresenter): GarvaRelCreateContract.Presenter

    @Binds
    abstract fun bindRouter(router: GarvaRelCreateRouter): GarvaRelCreateContract.Router
}
