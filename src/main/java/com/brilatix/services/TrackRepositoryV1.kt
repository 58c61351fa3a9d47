/*
 * Declares one suspend call that takes a TrackEntityV1 and returns nothing.
 */
package com.brilatix.services

import com.brilatix.entities.track.TrackEntityV1

interface TrackRepositoryV1 {

    suspend fun trackEvent(trackEvent: TrackEntityV1)
}
