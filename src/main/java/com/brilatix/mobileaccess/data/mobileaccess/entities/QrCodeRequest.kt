/*
 * Request body holding one required device UUID, written to JSON as device_uuid.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class QrCodeRequest(
    @Json(name = "device_uuid")
    val deviceUuid: String,
): Serializable
