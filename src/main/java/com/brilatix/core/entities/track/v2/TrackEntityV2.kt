/*
 * Describes one tracking event, made of a required type, a required event type and a properties
 * bundle.
 */
package com.brilatix.core.entities.track.v2

import java.io.Serializable

data class TrackEntityV2(
    val type: TrackTypeEntityV2,
    val eventType: TrackEventTypeEntityV2,
    val properties: TrackEntityPropertiesV2
) : Serializable
