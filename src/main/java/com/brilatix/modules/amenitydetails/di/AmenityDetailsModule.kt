/*
 * Binds the contract's presenter and router interfaces to AmenityDetailsPresenter and
 * AmenityDetailsRouter, so anything asking for AmenityDetailsContract.Presenter or Router receives
 * those classes.
 */
package com.brilatix.modules.amenitydetails.di

import com.brilatix.modules.amenitydetails.contract.AmenityDetailsContract
import com.brilatix.modules.amenitydetails.presenter.AmenityDetailsPresenter
import com.brilatix.modules.amenitydetails.router.AmenityDetailsRouter
import dagger.Binds
import dagger.Module

@Module
abstract class AmenityDetailsModule {
    @Binds
    abstract fun bindPresenter(presenter: AmenityDetailsPresenter): AmenityDetailsContract.Presenter
    @Binds
    abstract fun bindRouter(router: AmenityDetailsRouter): AmenityDetailsContract.Router
}
