/*
 * Supplies the payment web view's Router, built by injection with the payment fragment, which it
 * receives but does not keep.
 */
package com.brilatix.modules.webview.payment.router

import com.brilatix.modules.webview.payment.contract.PaymentWebViewContract
import com.brilatix.modules.webview.payment.view.PaymentWebViewFragment

import javax.inject.Inject

class PaymentWebViewRouter @Inject constructor(
    fragment: PaymentWebViewFragment
) : PaymentWebViewContract.Router
