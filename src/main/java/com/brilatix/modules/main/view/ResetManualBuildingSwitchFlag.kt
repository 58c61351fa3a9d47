/*
 * Clears the fragment's manualBuildingSwitch flag after waiting the given seconds, writing it on
 * the main dispatcher; if the wait or dispatch throws, cancellation included, the flag is still
 * cleared on the current thread.
 */
package com.brilatix.modules.main.view

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

@Suppress("TooGenericException")
internal suspend fun MainFragment.resetManualBuildingSwitchFlag(delaySeconds: Long) {
    try {
        delay(delaySeconds.seconds)
        withContext(defaultDispatchersProvider.mainDispatcher()) {
            manualBuildingSwitch = false
        }
    } catch (exception: Throwable) {
        Timber.d(exception, "Unable to run on UI thread")
        manualBuildingSwitch = false
    }
}
