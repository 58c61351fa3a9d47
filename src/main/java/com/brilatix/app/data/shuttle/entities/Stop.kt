/*
 * Describes one shuttle stop as it arrives in JSON: ids, name, description, coordinates, a
 * schedule of free shape, and lists of custom schedules and vehicles. Every field is nullable and
 * defaults to null. toEntity turns it into a StopEntity.
 */
package com.brilatix.app.data.shuttle.entities

import com.brilatix.entities.shuttle.CustomScheduleEntity
import com.brilatix.entities.shuttle.StopEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Stop(

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "path_id")
    val pathId: String? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "latitude")
    val latitude: Double? = null,

    @Json(name = "longitude")
    val longitude: Double? = null,

    @Json(name = "schedule")
    val schedule: Any? = null,

    @Json(name = "custom_schedule")
    val customSchedule: List<CustomSchedule>? = null,

    @Json(name = "vehicles")
    val vehicles: List<Any?>? = null

) : Serializable {
    /**
     * Custom schedules are converted one by one through their own toEntity; vehicles lose null
     * entries, so [a, null, b] becomes [a, b], while an absent list stays null.
     */
    fun toEntity() = StopEntity(
        id = id,
        pathId = pathId,
        name = name,
        description = description,
        latitude = latitude,
        longitude = longitude,
        schedule = schedule,
        customSchedule = customSchedule?.map { it.toEntity() } as ArrayList<CustomScheduleEntity>?,
        vehicles = vehicles?.filterNotNull()
    )
}
