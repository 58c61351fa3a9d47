/*
 * Tells Dagger to satisfy requests for the contract's Presenter and Router with
 * DeliveryDetailsPresenter and DeliveryDetailsRouter, which Dagger must itself be able to
 * construct.
 */
package com.brilatix.ixletra.modules.deliverydetails.di

import com.brilatix.ixletra.modules.deliverydetails.contract.DeliveryDetailsContract
import com.brilatix.ixletra.modules.deliverydetails.presenter.DeliveryDetailsPresenter
import com.brilatix.ixletra.modules.deliverydetails.router.DeliveryDetailsRouter
import dagger.Binds
import dagger.Module

@Module
abstract class DeliveryDetailsModule {
    @Binds
    abstract fun bindPresenter(presenter: DeliveryDetailsPresenter): DeliveryDetailsContract.Presenter

    @Binds
    abstract fun bindRouter(router: DeliveryDetailsRouter): DeliveryDetailsContract.Router
}
