/*
 * Serializable route record that nests its paths; every field, including the numeric status, may
 * be null.
 */
package com.brilatix.entities.shuttle

import java.io.Serializable

data class RouteEntity(
    val paths: List<PathEntity>?,
    val id: String?,
    val name: String?,
    val description: String?,
    val status: Int?
) : Serializable
