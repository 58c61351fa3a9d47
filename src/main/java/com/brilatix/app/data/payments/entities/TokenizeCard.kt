/*
 * Models a JSON response whose data object holds the card token, read and written by
 * TokenizeCardJsonAdapter.
 */
package com.brilatix.app.data.payments.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TokenizeCard(
    @Json(name = "data")
    val data: TokenizeCardData
) : Serializable
