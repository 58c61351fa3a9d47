/*
 * Holds an optional maxAge and path list; absent keys default to 0 and an empty list.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Hint(
    @Json(name = "maxAge") val maxAge: Int? = 0,
    @Json(name = "path") val path: List<String>? = emptyList()
) : Serializable
