/*
 * Holds one day's opening period as a DayOfWeek plus start and end times kept as unparsed strings;
 * all three are nullable.
 */
package com.brilatix.ixletra.data.entities.vendor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.DayOfWeek

@JsonClass(generateAdapter = true)
data class HoursOfOperation(
    @Json(name = "day")
    val day: DayOfWeek? = null,
    @Json(name = "start_time")
    val startTime: String? = null,
    @Json(name = "end_time")
    val endTime: String? = null
) : Serializable
