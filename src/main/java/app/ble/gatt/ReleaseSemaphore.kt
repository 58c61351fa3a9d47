/*
 * Adapts a Semaphore to a callback; each invocation releases one permit.
 */
package app.ble.gatt

import java.util.concurrent.Semaphore

class ReleaseSemaphore(val semaphore: Semaphore) : () -> Unit {
    override operator fun invoke() {
        release()
    }

    fun release() {
        semaphore.release()
    }
}
