/*
 * Wraps one required QrCodeResponseData under JSON key data; its adapter rejects absent or null
 * values.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class QrCodeResponse(
    @Json(name = "data")
    val data: QrCodeResponseData,
): Serializable
