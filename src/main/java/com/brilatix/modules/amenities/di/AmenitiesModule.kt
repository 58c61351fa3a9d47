/*
 * Binds the amenities contract interfaces to concrete classes, so anything injecting
 * AmenitiesContract.Presenter or Router receives the AmenitiesPresenter or AmenitiesRouter that
 * Dagger builds.
 */
package com.brilatix.modules.amenities.di

import com.brilatix.modules.amenities.contract.AmenitiesContract
import com.brilatix.modules.amenities.presenter.AmenitiesPresenter
import com.brilatix.modules.amenities.router.AmenitiesRouter
import dagger.Binds
import dagger.Module

@Module
abstract class AmenitiesModule {

    @Binds
    abstract fun bindPresenter(presenter: AmenitiesPresenter): AmenitiesContract.Presenter

    @Binds
    abstract fun bindRouter(router: AmenitiesRouter): AmenitiesContract.Router
}
