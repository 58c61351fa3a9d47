/*
 * Declares a single accessor for obtaining the TrackRepository instance.
 */
package com.brilatix.app.data.track.di

import com.brilatix.services.TrackRepository

interface TrackInjectionsProvider {
    fun getTrackRepository(): TrackRepository
}
