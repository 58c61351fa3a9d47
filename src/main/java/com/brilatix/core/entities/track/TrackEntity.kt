/*
 * Pairs an optional track event type with its optional property map.
 */
package com.brilatix.core.entities.track

import java.io.Serializable

data class TrackEntity(
    val eventType: TrackEventType?,
    val properties: Map<String, Any?>?
) : Serializable
