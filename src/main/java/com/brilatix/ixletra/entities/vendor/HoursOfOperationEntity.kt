/*
 * One nullable DayOfWeek with start and end times kept as unchecked strings.
 */
package com.brilatix.ixletra.entities.vendor

import java.io.Serializable
import java.time.DayOfWeek

data class HoursOfOperationEntity(
    val day: DayOfWeek?,
    val startTime: String?,
    val endTime: String?,
) : Serializable
