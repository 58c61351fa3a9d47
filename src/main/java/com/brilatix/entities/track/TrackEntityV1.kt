/*
 * Wraps a tracking event type and its property map, and turns them into a data-layer event.
 */
package com.brilatix.entities.track

import com.brilatix.app.data.track.entities.v1.TrackEventV1
import com.brilatix.core.entities.track.TrackEventType
import java.io.Serializable

data class TrackEntityV1(
    val eventType: TrackEventType?,
    val properties: Map<String, Any?>?
): Serializable {

    fun toDataEntity(): TrackEventV1 {
        // A null eventType gives a null event name, and properties pass through as given.
        return TrackEventV1(eventType = eventType?.displayName, properties = properties)
    }
}
