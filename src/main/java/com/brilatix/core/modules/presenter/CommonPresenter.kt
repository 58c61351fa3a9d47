/*
 * Gives presenters one way to start work and to report screen views. Each coroutine is launched in
 * the injected scope on the IO dispatcher, so cancelling that scope cancels it too. Code that must
 * touch the view switches to the main dispatcher through withMainContext and comes back with the
 * block's result.
 */
package com.brilatix.core.modules.presenter

import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesV2
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.entities.track.v2.TrackTypeEntityV2
import com.brilatix.core.services.TrackRepositoryV2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Coroutine and tracking helpers shared by presenters: work runs in [scope] on the IO dispatcher,
 * view updates on the main one.
 */
abstract class CommonPresenter(
    private val scope: CoroutineScope,
    private val dispatchersProvider: DispatchersProvider,
    private val trackRepository: TrackRepositoryV2
) {

    /**
     * Starts block in scope on the IO dispatcher and returns its Job, which callers can cancel or
     * join.
     */
    fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(dispatchersProvider.ioDispatcher(), block = block)

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launchCoroutine(block)

    /**
     * Suspends until block has run on the main dispatcher, then returns its value to the calling
     * coroutine.
     */
    suspend fun <T> withMainContext(block: suspend CoroutineScope.() -> T): T =
        withContext(dispatchersProvider.mainDispatcher(), block)

    /**
     * Records a screen impression; a failure is only logged.
     */
    fun trackScreen(screen: TrackScreensV2) {
        // Runs on the IO dispatcher, and the caller returns at once: it never sees the save's
        // result or its error.
        launchCoroutine {
            try {
                trackRepository.saveTrack(
                    TrackEntityV2(
                        TrackTypeEntityV2.TYPE_IMPRESSION,
                        TrackEventTypeEntityV2.SCREEN_IMPRESSION,
                        TrackEntityPropertiesV2(screen = screen)
                    )
                )
            } catch (e: Throwable) {
                Timber.d(e, "Unable to track screen")
            }
        }
    }
}
