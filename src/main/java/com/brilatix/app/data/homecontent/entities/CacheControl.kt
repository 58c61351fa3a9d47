/*
 * Holds a cache version and a list of Hint entries read from JSON, defaulting to 0 and an empty
 * list.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CacheControl(

    @Json(name = "version")
    val version: Int? = 0,

    @Json(name = "hints")
    val hints: List<Hint>? = emptyList()

) : Serializable
