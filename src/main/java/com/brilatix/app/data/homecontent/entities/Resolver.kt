/*
 * Holds six optional fields read from same-named JSON keys. When a key is absent, its field
 * defaults to an empty string, zero or an empty list rather than null.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
public data class Resolver(
    @Json(name = "parentType")
    val parentType: String? = "",
    @Json(name = "fieldName")
    val fieldName: String? = "",
    @Json(name = "returnType")
    val returnType: String? = "",
    @Json(name = "startOffset")
    val startOffset: Long? = 0,
    @Json(name = "duration")
    val duration: Long? = 0,
    @Json(name = "path")
    val path: List<String>? = emptyList(),
) : Serializable
