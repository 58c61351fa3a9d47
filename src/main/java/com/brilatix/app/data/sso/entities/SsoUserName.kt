/*
 * Holds a user's given and family names, each of which may be null, under snake_case JSON keys.
 */
package com.brilatix.app.data.sso.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SsoUserName(
  @Json(name = "given_name")
  val givenName: String?,
  @Json(name = "family_name")
  val familyName: String?
) : Serializable
