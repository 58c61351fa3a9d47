/*
 * Immutable log record carrying the SDK name, message, building UUID, bleStatus flag and time,
 * plus an optional error, property map and track event type.
 */
package com.brilatix.core.entities.localogger

import com.brilatix.core.entities.track.TrackEventType
import java.io.Serializable
import java.util.Date

data class LocalLoggerDataEntity(
    val sdkName: String,
    val message: String,
    val buildingUuid: String,
    val bleStatus: Boolean,
    val time: Date,
    val error: Throwable?,
    val properties: Map<String, Any?>?,
    val eventType: TrackEventType?
) : Serializable
