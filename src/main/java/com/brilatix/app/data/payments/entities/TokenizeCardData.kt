/*
 * Holds the card token string, mapped to the JSON key token.
 */
package com.brilatix.app.data.payments.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TokenizeCardData(
    @Json(name = "token")
    val token: String
) : Serializable
