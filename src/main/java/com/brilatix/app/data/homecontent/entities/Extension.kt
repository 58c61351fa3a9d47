/*
 * Holds two optional nested JSON objects, "tracing" and "cacheControl", each null when its key is
 * missing, and can be Java-serialized.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Extension(
    @Json(name = "tracing") val tracing: Tracing? = null,
    @Json(name = "cacheControl") val cacheControl: CacheControl? = null
) : Serializable
