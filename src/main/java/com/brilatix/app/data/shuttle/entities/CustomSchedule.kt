/*
 * Holds one optional time string read from the JSON key "time" and copies it unchanged into a
 * CustomScheduleEntity.
 */
package com.brilatix.app.data.shuttle.entities

import com.brilatix.entities.shuttle.CustomScheduleEntity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CustomSchedule(
    @Json(name = "time")
    val time: String? = null
) : Serializable {

    fun toEntity() = CustomScheduleEntity(time)
}
