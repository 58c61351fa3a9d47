/*
 * Presenter for the payment-method screen. It keeps the injected context and router, plus a
 * nullable view that the fragment sets in onViewCreated and clears in onDestroy.
 */
package com.brilatix.miniappsdk.modules.payment.presenter

import android.content.Context
import com.brilatix.miniappsdk.modules.payment.contract.PaymentMethodContract
import com.brilatix.miniappsdk.services.PaymentMethodRepository
import javax.inject.Inject

internal class PaymentMethodPresenter @Inject constructor(
    val context: Context,
    val router: PaymentMethodContract.Router,
    paymentsRepository: PaymentMethodRepository
) : PaymentMethodContract.Presenter {

    var view: PaymentMethodContract.View? = null
}
