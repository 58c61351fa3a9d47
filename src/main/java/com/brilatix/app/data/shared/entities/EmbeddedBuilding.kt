/*
 * A building summary that Moshi can read and write, with snake_case JSON keys such as image_url
 * and currency_type. The id is required, and the nine nullable strings default to empty when
 * absent. theme has no default and becomes null when absent.
 */
package com.brilatix.app.data.shared.entities

import com.brilatix.app.data.theme.entities.Theme
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class EmbeddedBuilding(
    @Json(name = "id") val buildingId: Long,
    @Json(name = "uuid") val uuid: String? = "",
    @Json(name = "name") val name: String? = "",
    @Json(name = "locale") val locale: String? = "",
    @Json(name = "image_url") val imageUrl: String? = "",
    @Json(name = "currency_type") val currencyType: String? = "",
    @Json(name = "street_number") val streetNumber: String? = "",
    @Json(name = "route") val route: String? = "",
    @Json(name = "timezone") val timezone: String? = "",
    @Json(name = "__typename") val typename: String? = "",
    @Json(name = "theme") val theme: Theme?
) : Serializable
