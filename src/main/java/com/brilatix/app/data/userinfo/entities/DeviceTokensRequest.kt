/*
 * JSON request model of three optional strings; Moshi maps each to a snake_case key, and each
 * defaults to null.
 */
package com.brilatix.app.data.userinfo.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DeviceTokensRequest(

    @Json(name = "device_token")
    val deviceToken: String? = null,

    @Json(name = "platform")
    val platform: String? = null,

    @Json(name = "app_uuid")
    val appUuid: String? = null
) : Serializable
