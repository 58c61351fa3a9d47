package com.dorralio.nxtenterprise.utils.lifecycle

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * This is a CoroutineDispatcher that has a 'pause' feature. When paused, this
 * dispatcher will queue any jobs dispatched to it. When resumed, this dispatcher
 * will run any enqueued jobs, and then execute any incoming jobs immediately.
 */
class LsPausingDispatcher: CoroutineDispatcher() {
    private val dispatchQueue: DispatchQueue = DispatchQueue()

    /**
     * The context is ignored, and every block goes through the queue.
     */
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        dispatchQueue.runOrEnqueue(block)
    }

    /**
     * Blocks dispatched while paused wait until resume.
     */
    fun pause() {
        dispatchQueue.pause()
    }

    fun resume() {
        dispatchQueue.resume()
    }
}
