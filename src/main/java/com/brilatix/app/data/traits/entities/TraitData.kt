/*
 * Wraps the response object whose "data" key holds the button list; if that key is missing, data
 * stays null.
 */
package com.brilatix.app.data.traits.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TraitData(
    @Json(name = "data") val data: TraitUtilityButtons? = null,
)
