/*
 * Moshi-mapped pair of status and uuid; both are nullable and default to null, so either may be
 * missing from the JSON.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AccessMetadata(
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "uuid")
    val uuid: String? = null,
) : Serializable
