/*
 * Holds a nullable token under JSON key token; absent and null both yield null.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SCData(
    @Json(name = "token")
    val token: String?,
): Serializable
