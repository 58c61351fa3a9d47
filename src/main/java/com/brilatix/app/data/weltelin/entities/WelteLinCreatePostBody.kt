/*
 * Carries category_name, subject and body for a JSON post-creation request. category_name defaults
 * to an empty string, and the other two default to null.
 */
package com.brilatix.app.data.weltelin.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WelteLinCreatePostBody(@Json(name = "category_name") val categoryName: String? = "",
									@Json(name = "subject") val subject: String? = null,
									@Json(name = "body") val body: String? = null,

									) : Serializable
