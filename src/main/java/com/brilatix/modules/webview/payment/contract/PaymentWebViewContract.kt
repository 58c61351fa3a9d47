/*
 * Declares the presenter and router roles for the payment web view; neither adds anything to its
 * base contract.
 */
package com.brilatix.modules.webview.payment.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter

interface PaymentWebViewContract {

    interface Presenter : BasePresenter

    interface Router : BaseRouter
}
