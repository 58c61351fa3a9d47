package com.brilatix.services

import com.brilatix.core.services.TrackRepositoryV2

/**
 * The app's analytics repository: v1 events through [TrackRepositoryV1.trackEvent], v2 events
 * through [TrackRepositoryV2.saveTrack]. One implementation serves all three types.
 */
interface TrackRepository : TrackRepositoryV1, TrackRepositoryV2
