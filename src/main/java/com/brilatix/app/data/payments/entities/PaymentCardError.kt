/*
 * Models one payment card error that Moshi decodes from JSON.
 */
package com.brilatix.app.data.payments.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Missing or null JSON fields decode to null, since every property is nullable.
 */
@JsonClass(generateAdapter = true)
data class PaymentCardError(
	@Json(name = "key") val key: String?,
	@Json(name = "message") val message: String?,
	@Json(name = "attribute") val attribute: String?
) : Serializable
