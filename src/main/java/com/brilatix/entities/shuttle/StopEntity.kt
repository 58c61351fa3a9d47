/*
 * Serializable stop record that refers to its path by id and has nullable coordinates; schedule
 * and vehicle items are untyped, while custom schedule entries are typed.
 */
package com.brilatix.entities.shuttle

import java.io.Serializable

data class StopEntity(
    val id: String?,
    val pathId: String?,
    val name: String?,
    val description: String?,
    val latitude: Double?,
    val longitude: Double?,
    val schedule: Any?,
    val customSchedule: List<CustomScheduleEntity>?,
    val vehicles: List<Any>?
) : Serializable
