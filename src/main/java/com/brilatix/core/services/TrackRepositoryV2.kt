/*
 * Persists a TrackEntityV2 through a suspending save, so callers must be in a coroutine.
 */
package com.brilatix.core.services

import com.brilatix.core.entities.track.v2.TrackEntityV2

interface TrackRepositoryV2 {
    suspend fun saveTrack(track: TrackEntityV2)
}
