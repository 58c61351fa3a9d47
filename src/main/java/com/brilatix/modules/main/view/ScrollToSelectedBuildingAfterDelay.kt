/*
 * Waits the home toolbar scrim animation duration, read as milliseconds from an integer resource,
 * then scrolls to the selected building on the main dispatcher; any failure, cancellation
 * included, is only logged.
 */
package com.brilatix.modules.main.view

import com.brilatix.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun MainFragment.scrollToSelectedBuildingAfterDelay() {
    try {
        delay(resources.getInteger(R.integer.home_toolbar_scrim_animation_duration).toLong())
        withContext(defaultDispatchersProvider.mainDispatcher()) {
            scrollToSelectedBuilding()
        }
    } catch (exception: Throwable) {
        Timber.d(exception, "Unable to schedule in UI thread")
    }
}
