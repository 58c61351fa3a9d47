/*
 * Holds a required Long id read from the JSON key id; the class is Serializable.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class User(
        @Json(name = "id") val id: Long
): Serializable
