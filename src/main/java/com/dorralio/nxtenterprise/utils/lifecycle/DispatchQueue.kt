package com.dorralio.nxtenterprise.utils.lifecycle

import java.util.LinkedList

/**
 * Runs blocks at once while running; while paused they are queued, and resume runs the queue in
 * order before running new blocks at once again.
 */
class DispatchQueue {
    private val queue = LinkedList<Runnable>()
    private var paused = false

    fun runOrEnqueue(block: Runnable) {
        val runNow = synchronized(queue) {
            if (paused) queue.add(block)
            !paused
        }
        if (runNow) block.run()
    }

    fun pause() {
        synchronized(queue) { paused = true }
    }

    fun resume() {
        while (true) {
            val next = synchronized(queue) {
                val block = queue.poll()
                if (block == null) paused = false
                block
            } ?: return
            next.run()
        }
    }
}
