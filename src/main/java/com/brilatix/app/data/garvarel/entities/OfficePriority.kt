/*
 * Holds an optional office priority record with an id, uuid, description and name, each defaulting
 * to null; the whole record is Serializable.
 */
package com.brilatix.app.data.garvarel.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OfficePriority(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "uuid")
    val uuid: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "name")
    val name: String? = null
) : Serializable
