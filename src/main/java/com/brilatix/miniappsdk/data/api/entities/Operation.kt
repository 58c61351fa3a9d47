/*
 * Holds one operation's numeric code, integer amount, currency and vendor. Every field is nullable
 * and defaults to null, so JSON can supply any subset of them.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Operation(
    @Json(name = "op")
        val op: Int? = null,
        @Json(name = "finvalue")
        val finValue: Int? = null,
        @Json(name = "fincurrency")
        val finCurrency: Currency? = null,
        @Json(name = "vendor")
        val vendor: String? = null,
)
