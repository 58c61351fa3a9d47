/*
 * Holds the optional uuid found under the "content" key of TrackPropertiesV2, read and written by
 * Moshi.
 */
package com.brilatix.app.data.track.entities.v2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every field is nullable with a null default, so a content object without a uuid key still
 * decodes.
 */
@JsonClass(generateAdapter = true)
data class TrackPropertiesContentV2(

	@Json(name = "uuid")
	val uuid: String? = null

) : Serializable
