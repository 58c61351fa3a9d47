/*
 * Maps the payment contract interfaces to their concrete classes, so a request for the Presenter
 * or Router gets PaymentWebViewPresenter or PaymentWebViewRouter.
 */
package com.brilatix.modules.webview.payment.di

import com.brilatix.modules.webview.payment.contract.PaymentWebViewContract
import com.brilatix.modules.webview.payment.presenter.PaymentWebViewPresenter
import com.brilatix.modules.webview.payment.router.PaymentWebViewRouter
import dagger.Binds
import dagger.Module

@Module
abstract class PaymentWebViewModule {

    @Binds
    abstract fun bindPresenter(presenter: PaymentWebViewPresenter): PaymentWebViewContract.Presenter

    @Binds
    abstract fun bindRouter(router: PaymentWebViewRouter): PaymentWebViewContract.Router
}
