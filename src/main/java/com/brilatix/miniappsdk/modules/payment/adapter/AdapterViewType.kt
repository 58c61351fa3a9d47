/*
 * Pairs each payment-method row kind with the integer view type the adapter returns and a label
 * resource.
 */
package com.brilatix.miniappsdk.modules.payment.adapter

import androidx.annotation.StringRes
import com.brilatix.miniappsdk.R

enum class AdapterViewType(val type: Int, @StringRes val typeNameResId: Int) {
    CARD(0, R.string.card_payment_method),
    MOBILE_PAYMENT(1, R.string.mobile_payment_method)
}
