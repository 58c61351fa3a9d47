/*
 * A Moshi-mapped error payload with an optional code read from key code.
 */
package com.brilatix.ixletra.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorData(@Json(name = "code") val code: String? = null)
