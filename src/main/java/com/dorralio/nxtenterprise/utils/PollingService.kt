/*
 * Runs a suspend callback repeatedly at a fixed interval in a coroutine, launched in the given
 * context or, when none is given, through launchCoroutineOnMain. start cancels any running job
 * before launching a new one, and stop cancels the job and clears it.
 */
package com.dorralio.nxtenterprise.utils

import com.zensarix.reactive.launchInScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

class PollingService(
    private val intervalMs: Long,
    private val onPoll: suspend () -> Unit,
    private val parentContext: CoroutineContext? = null
) {

    /**
     * Adapts a Runnable into the suspend callback.
     */
    constructor(intervalMs: Long, onPoll: Runnable, parentContext: CoroutineContext? = null) : this(intervalMs, { onPoll.run() }, parentContext)

    private var job: Job? = null

    fun start(pollNow: Boolean = false) {
        // Cancelling first keeps two loops from polling side by side when start is called twice.
        job?.cancel()
        val startPolling: suspend CoroutineScope.() -> Unit = {
            if (pollNow) {
                onPoll()
            }
            delay(intervalMs)
            while(true) {
                onPoll()
                delay(intervalMs)
            }
        }
        job = if (parentContext != null) {
            launchInScope(parentContext, startPolling)
        } else {
            launchCoroutineOnMain(startPolling)
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }
}
