/*
 * JSON model of a device-token record with ten nullable fields. Moshi maps each field to a
 * snake_case key, and each defaults to null, so any subset of keys may be absent. Timestamps stay
 * as raw strings.
 */
package com.brilatix.app.data.userinfo.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DeviceTokensResponse(

    @Json(name = "id")
    val id: Long? = null,

    @Json(name = "device_token")
    val deviceToken: String? = null,

    @Json(name = "platform")
    val platform: String? = null,

    @Json(name = "app_uuid")
    val appUuid: String? = null,

    @Json(name = "user_id")
    val userId: Long? = null,

    @Json(name = "app_brand")
    val appBrand: String? = null,

    @Json(name = "arn")
    val arn: String? = null,

    @Json(name = "enabled")
    val enabled: Boolean? = null,

    @Json(name = "updated_at")
    val updatedAt: String? = null,

    @Json(name = "created_at")
    val createdAt: String? = null
) : Serializable
