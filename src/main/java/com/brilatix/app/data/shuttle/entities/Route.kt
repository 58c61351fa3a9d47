/*
 * Holds one route and its paths as decoded from JSON; every property is optional and defaults to
 * null.
 */
package com.brilatix.app.data.shuttle.entities

import com.brilatix.entities.shuttle.RouteEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Route(
    @Json(name = "paths")
    val paths: List<Path>? = null,

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "status")
    val status: Int? = null
) : Serializable {

    /**
     * Null paths stay null and an empty list stays empty; each Path is converted through
     * toPathEntity.
     */
    fun toEntity(): RouteEntity {
        return RouteEntity(
            paths = paths?.map { it.toPathEntity() },
            id = id,
            name = name,
            description = description,
            status = status
        )
    }
}
