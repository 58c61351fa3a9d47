/*
 * Pairs a token with its PaymentCardMethod so Moshi reads both from one JSON object; either may be
 * null.
 */
package com.brilatix.app.data.payments.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PaymentCardMethodData(
    @Json(name = "token") val token: String?,
    @Json(name = "paymentMethod") val paymentMethod: PaymentCardMethod?
) : Serializable
