/*
 * Carries a building's id, uuid, name and image URL as read from JSON; every property is nullable,
 * so any key may be missing or null.
 */
package com.brilatix.app.data.auth.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class SignupBuilding(
    @Json(name = "id")
    val id: Long?,
    @Json(name = "uuid")
    val uuid: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "image_url")
    val imageUrl: String?
) : Serializable
