/*
 * Request body carrying one non-null refresh token under the refresh_token key.
 */
package com.brilatix.app.data.jwt.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RefreshTokenRequest(
    @Json(name = "refresh_token")
    val refreshToken: String
) : Serializable
