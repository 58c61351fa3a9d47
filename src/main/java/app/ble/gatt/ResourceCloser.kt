package app.ble.gatt

import java.io.Closeable

// Closes every resource registered with it, last registered first, when it is closed itself.
class ResourceCloser : Closeable {

    private val resources = ArrayDeque<Closeable>()

    fun <T : Closeable> register(resource: T): T {
        resources.addFirst(resource)
        return resource
    }

    override fun close() {
        var failure: Throwable? = null
        while (resources.isNotEmpty()) {
            try {
                resources.removeFirst().close()
            } catch (e: Throwable) {
                if (failure == null) failure = e else failure.addSuppressed(e)
            }
        }
        failure?.let { throw it }
    }
}
