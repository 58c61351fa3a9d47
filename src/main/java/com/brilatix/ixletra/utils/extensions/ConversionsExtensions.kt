/*
 * Formats a cent amount with a currency symbol, and uses the default locale's currency when
 * currencyCode is null.
 */
package com.brilatix.ixletra.utils.extensions

import android.content.Context
import com.brilatix.ixletra.R
import java.util.Currency
import java.util.Locale

fun Context.formatPrice(cents: Int, currencyCode: String?): String {
    val currency = currencyCode?.let { Currency.getInstance(it) } ?: Currency.getInstance(Locale.getDefault())
    // Divides by 100.0, so 1999 cents become 19.99, not 19.
    return getString(R.string.price_format, currency.symbol, cents / 100.0)
}
