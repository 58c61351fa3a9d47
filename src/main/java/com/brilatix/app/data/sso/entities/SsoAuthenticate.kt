/*
 * Carries an email, uuid and token as optional JSON fields, each left null when missing from the
 * payload.
 */
package com.brilatix.app.data.sso.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SsoAuthenticate(
    @Json(name = "email") val email: String? = null,
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "token") val token: String? = null
) : Serializable
