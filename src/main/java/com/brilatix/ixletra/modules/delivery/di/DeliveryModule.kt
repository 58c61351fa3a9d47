/*
 * Dagger module binding DeliveryPresenter and DeliveryRouter to the DeliveryContract Presenter and
 * Router interfaces, so injection points asking for either interface receive these
 * implementations.
 */
package com.brilatix.ixletra.modules.delivery.di

import com.brilatix.ixletra.modules.delivery.contract.DeliveryContract
import com.brilatix.ixletra.modules.delivery.presenter.DeliveryPresenter
import com.brilatix.ixletra.modules.delivery.router.DeliveryRouter
import dagger.Binds
import dagger.Module

@Module
abstract class DeliveryModule {

    @Binds
    abstract fun bindPresenter(presenter: DeliveryPresenter): DeliveryContract.Presenter

    @Binds
    abstract fun bindRouter(router: DeliveryRouter): DeliveryContract.Router
}
