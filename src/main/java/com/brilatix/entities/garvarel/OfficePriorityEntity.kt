/*
 * Serializable priority record; its nullable fields match the approval status record's shape.
 */
package com.brilatix.entities.garvarel

import java.io.Serializable

data class OfficePriorityEntity (
    val id: Int?,
    val uuid: String?,
    val description: String?,
    val name: String?
) : Serializable
