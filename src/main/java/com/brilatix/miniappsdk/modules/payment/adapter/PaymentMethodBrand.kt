/*
 * Lists the recognized payment brands with their display-name strings and icons; getName resolves
 * the name through the given context, so comparisons use the current locale's text.
 */
package com.brilatix.miniappsdk.modules.payment.adapter

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.brilatix.miniappsdk.R

enum class PaymentMethodBrand(
    @StringRes val brandNameResId: Int,
    @DrawableRes val iconResId: Int
) {
    APPLE_PAY(R.string.apple, R.drawable.ic_card_applepay),
    VISA(R.string.visa, R.drawable.ic_card_visa),
    MASTERCARD(R.string.mastercard, R.drawable.ic_card_mastercard);

    fun getName(context: Context): String {
        return context.getString(brandNameResId)
    }
}
