/*
 * Adapts a Kotlin lambda to Runnable, discarding whatever the callback returns.
 */
package app.ble.gatt

class FunctionRunnable(private val callback: () -> Any?) : Runnable {
    override fun run() {
        callback()
    }
}
