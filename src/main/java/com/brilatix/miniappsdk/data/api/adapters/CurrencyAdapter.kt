/*
 * Lets Moshi write each Currency as just its value property.
 */
package com.brilatix.miniappsdk.data.api.adapters

import com.brilatix.miniappsdk.data.api.entities.Currency
import com.squareup.moshi.ToJson

class CurrencyAdapter {
    @ToJson
    fun toJson(currency: Currency) = currency.value
}
