/*
 * Holds a uuid and a user_id for JSON; an absent uuid becomes an empty string and an absent
 * user_id becomes null.
 */
package com.brilatix.app.data.weltelin.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WelteLinAcceptancesBody(@Json(name = "uuid") val uuid: String? = "",
                                    @Json(name = "user_id") val userUuid: String? = null) : Serializable
