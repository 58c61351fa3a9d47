package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * token stays null when "token" is absent or explicitly null.
 */
@JsonClass(generateAdapter = true)
data class Session(
    @Json(name = "token")
    val token: String? = null,
) : Serializable
