/*
 * An error response body whose optional data object carries an ErrorData code.
 */
package com.brilatix.ixletra.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalAuthTokenNotFoundError(
    @Json(name = "data")
    val errorData: ErrorData? = null
)
