/*
 * Defines the payment screen's view, router and presenter roles, and only the view declares a
 * method.
 */
package com.brilatix.miniappsdk.modules.payment.contract

import com.brilatix.miniappsdk.entities.PaymentEntity

internal interface PaymentMethodContract {

    interface View {
        fun setPayments(payments: ArrayList<PaymentEntity>?)
    }

    interface Router {
    }

    interface Presenter {
    }
}
