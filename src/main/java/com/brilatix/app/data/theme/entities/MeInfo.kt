/*
 * Carries a user record's fields as mapped from snake_case JSON keys: ids, name, email,
 * confirmation flag, avatar, default building, company and embedded buildings. Only myId and
 * company have no default, so every construction must pass them, though company may be null. The
 * other fields are nullable and default to empty strings, zero, false or an empty list.
 */
package com.brilatix.app.data.theme.entities

import com.brilatix.app.data.shared.entities.Company
import com.brilatix.app.data.shared.entities.EmbeddedBuilding
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MeInfo(
    @Json(name = "id") val myId: Long,
    @Json(name = "uuid") val uuid: String? = "",
    @Json(name = "email") val email: String? = "",
    @Json(name = "first_name") val firstName: String? = "",
    @Json(name = "last_name") val lastName: String? = "",
    @Json(name = "hid_user_id") val hidUserIdval: Int? = 0,
    @Json(name = "stripe_customer_id") val stripeCustomerId: String? = "",
    @Json(name = "confirmed") val confirmedval: Boolean? = false,
    @Json(name = "avatar_url") val avatarUrl: String? = "",
    @Json(name = "default_building_id") val defaultBuildingId: Long? = 0,
    @Json(name = "company") val company: Company?,
    @Json(name = "buildings") val embeddedBuildings: List<EmbeddedBuilding>? = emptyList()
) : Serializable
