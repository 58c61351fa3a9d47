/*
 * Gates a task on a semaphore. Invoking it blocks until the permits are acquired, then registers a
 * callback that releases them before running the task.
 */
package app.ble.gatt

import java.util.concurrent.Semaphore

class SemaphoreTask(
    val controller: BleController,
    val semaphore: Semaphore,
    val permits: Int,
    val task: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        acquireAndEnqueue()
    }

    fun acquireAndEnqueue() {
        semaphore.acquire(permits)
        controller.connectionFactory.register { semaphore.release(permits); task() }
    }
}
