/*
 * Forwards analytics events to TrackRepository off the caller's thread. Version-one events are
 * converted to TrackEntityV1 and always launched, while version-two events reach saveTrack only
 * when a shared-preferences flag is set. Both paths run on the IO dispatcher in the injected scope
 * and catch any Throwable.
 */
package com.brilatix.app.di.info

import android.content.SharedPreferences
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.TrackEventListener
import com.brilatix.core.entities.track.TrackEntity
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.services.TrackRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class TrackEventListenerImpl @Inject constructor(
    private val trackRepository: TrackRepository,
    private val sharedPreferences: SharedPreferences,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider,
) : TrackEventListener {
    
    override fun onTrackEvent(trackEntity: TrackEntity) {
        launchInScope(defaultDispatchersProvider.ioDispatcher(), {
            try {
                // Only eventType and properties are copied into the V1 entity.
                trackRepository.trackEvent(
                    TrackEntityV1(
                        eventType = trackEntity.eventType,
                        properties = trackEntity.properties
                    )
                )
            }
            catch (t: Throwable) {
                // Logged at error level without the throwable, so the cause is not recorded.
                Timber.e("Unable to send a track event")
            }
        }, defaultCoroutinesScope)
    }

    override fun onTrackEventV2(trackEntityV2: TrackEntityV2) {
        // Read at call time; if the key is absent, the default false drops the event without
        // launching anything.
        if (sharedPreferences.getBoolean("track_to_helix", false)) {
            launchInScope(defaultDispatchersProvider.ioDispatcher(), {
                try {
                    trackRepository.saveTrack(trackEntityV2)
                    Timber.d("Track event v2 sent to helix")
                }
                catch (t: Throwable) {
                    // Unlike the V1 path, failures log at debug level and include the throwable.
                    Timber.d(t, "Unable to track helix event v2")
                }
            }, defaultCoroutinesScope)
        }
    }
}
