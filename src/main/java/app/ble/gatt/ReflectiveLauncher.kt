package app.ble.gatt

/**
 * Calls a static method looked up by name, with the application context.
 */
interface ReflectiveLauncher {
    fun invokeTarget()
}
