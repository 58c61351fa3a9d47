/*
 * Serializable path record in which every field may be null; it nests its stops, refers to its
 * route by id, and leaves customSchedule untyped.
 */
package com.brilatix.entities.shuttle

import java.io.Serializable

data class PathEntity(
    val stops: List<StopEntity>?,
    val id: String?,
    val name: String?,
    val routeId: String?,
    val active: Boolean?,
    val schedule: String?,
    val hideDetails: Boolean?,
    val customSchedule: Any?
) : Serializable
