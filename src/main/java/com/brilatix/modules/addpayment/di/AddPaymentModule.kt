/*
 * Maps the contract interfaces to concrete classes so Dagger supplies AddPaymentPresenter and
 * AddPaymentRouter wherever the contract types are requested.
 */
package com.brilatix.modules.addpayment.di

import com.brilatix.modules.addpayment.contract.AddPaymentContract
import com.brilatix.modules.addpayment.presenter.AddPaymentPresenter
import com.brilatix.modules.addpayment.router.AddPaymentRouter
import dagger.Binds
import dagger.Module

@Module
abstract class AddPaymentModule {
    @Binds
    abstract fun bindPresenter(presenter: AddPaymentPresenter): AddPaymentContract.Presenter

    @Binds
    abstract fun bindRouter(router: AddPaymentRouter): AddPaymentContract.Router
}
