/*
 * Data class with six nullable properties, mapped by @Json to snake_case keys and decoded by the
 * generated Moshi adapter in WelteLinProfileJsonAdapter.
 */
package com.brilatix.app.data.weltelin.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The "" and false defaults apply only to absent keys; an explicit JSON null still gives null.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class WelteLinProfile(
    @Json(name = "first_name") val firstName: String? = "",
    @Json(name = "last_name") val lastName: String? = "",
    @Json(name = "email") val email: String? = "",
    @Json(name = "avatar_url") val avatarUrl: String? = "",
    @Json(name = "is_name_hidden") val isNameHidden: Boolean? = false,
    @Json(name = "is_contactable") val isContactable: Boolean? = false,
) : Serializable
