/*
 * A no-argument function object that releases one permit on its semaphore each time it is invoked.
 */
package app.ble.gatt

import java.util.concurrent.Semaphore
import kotlin.jvm.internal.Lambda

class SemaphoreReleaser(
    val semaphore: Semaphore,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        this.releaseSemaphore()
    }

    fun releaseSemaphore() {
        this.semaphore.release()
    }
}
