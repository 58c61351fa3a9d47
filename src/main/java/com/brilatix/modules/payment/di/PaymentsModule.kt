/*
 * Tells Dagger to satisfy the contract's presenter and router interfaces with the concrete
 * payments classes, so any code asking for those interfaces gets these implementations injected.
 */
package com.brilatix.modules.payment.di

import com.brilatix.modules.payment.contract.PaymentsContract
import com.brilatix.modules.payment.presenter.PaymentsPresenter
import com.brilatix.modules.payment.router.PaymentsRouter
import dagger.Binds
import dagger.Module

@Module
abstract class PaymentsModule {

    @Binds
    abstract fun bindPresenter(presenter: PaymentsPresenter): PaymentsContract.Presenter

    @Binds
    abstract fun bindRouter(router: PaymentsRouter): PaymentsContract.Router
}
