/*
 * Holds one optional time string for a stop's custom schedule entry.
 */
package com.brilatix.entities.shuttle

import java.io.Serializable

data class CustomScheduleEntity(
    val time: String?
) : Serializable
