/*
 * Holds an optional transaction UUID parsed from JSON by a generated Moshi adapter, and is
 * Java-serializable.
 */
package com.brilatix.modules.main.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * A missing transactionUuid key leaves the field null through its default value.
 */
@JsonClass(generateAdapter = true)
data class DeepLinkShowBookingDetails(
    @Json(name = "transactionUuid")
    val transactionUuid: String? = null
) : Serializable
