/*
 * Router that exposes the hosting PaymentMethodFragment; the fragment's list-item click dismisses
 * the dialog through it.
 */
package com.brilatix.miniappsdk.modules.payment.router

import com.brilatix.miniappsdk.modules.payment.contract.PaymentMethodContract
import com.brilatix.miniappsdk.modules.payment.view.PaymentMethodFragment
import javax.inject.Inject

internal class PaymentMethodRouter @Inject constructor(
    val fragment: PaymentMethodFragment
) : PaymentMethodContract.Router
