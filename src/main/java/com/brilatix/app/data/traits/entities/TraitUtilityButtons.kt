/*
 * Holds the "utility_buttons" array as Trait objects; if that key is missing, the list stays null.
 */
package com.brilatix.app.data.traits.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TraitUtilityButtons(
    @Json(name = "utility_buttons") val utilityButtons: List<Trait>? = null,
)
