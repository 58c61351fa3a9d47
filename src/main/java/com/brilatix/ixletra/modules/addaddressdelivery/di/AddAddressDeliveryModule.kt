/*
 * Dagger module that binds the contract interfaces to their concrete router and presenter, so a
 * request for the contract Router or Presenter gets those classes, which Dagger must be able to
 * construct.
 */
package com.brilatix.ixletra.modules.addaddressdelivery.di

import com.brilatix.ixletra.modules.addaddressdelivery.contract.AddAddressDeliveryContract
import com.brilatix.ixletra.modules.addaddressdelivery.presenter.AddAddressDeliveryPresenter
import com.brilatix.ixletra.modules.addaddressdelivery.router.AddAddressDeliveryRouter
import dagger.Binds
import dagger.Module

@Module
abstract class AddAddressDeliveryModule {
    @Binds
    abstract fun bindRouter(router: AddAddressDeliveryRouter): AddAddressDeliveryContract.Router

    @Binds
    abstract fun bindPresenter(presenter: AddAddressDeliveryPresenter): AddAddressDeliveryContract.Presenter
}
