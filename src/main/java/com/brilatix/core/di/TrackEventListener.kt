/*
 * Receives tracked events in two shapes, TrackEntity and TrackEntityV2, through separate
 * callbacks.
 */
package com.brilatix.core.di

import com.brilatix.core.entities.track.TrackEntity
import com.brilatix.core.entities.track.v2.TrackEntityV2

interface TrackEventListener {
    fun onTrackEventV2(event: TrackEntityV2)
    fun onTrackEvent(event: TrackEntity)
}
