/*
 * Collects Closeable resources through register, which returns its argument for inline use, and
 * closes them all together.
 */
package app.ble.gatt

import java.io.Closeable

class CloseableScope : Closeable {
    private val closeables: MutableList<Closeable> = mutableListOf()

    // Closes in reverse registration order and rethrows the first failure.
    override fun close() {
        closeables
                .foldRight(null as Throwable?) { closeable, throwable ->
                    try {
                        closeable.close()
                        throwable
                    } catch (e: Throwable) {
                        // foldRight visits the newest first, so the kept error is the
                        // latest-registered failure and the others are dropped.
                        throwable ?: e
                    }
                }?.let { throw it }
    }

    fun <T: Closeable> register(closeable: T): T {
        closeables += closeable
        return closeable
    }
}
