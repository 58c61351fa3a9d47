package app.ble.gatt

/**
 * Told how the scan's device cache changes as a whole: its first reader, whether any reader with a
 * running session is in range, and when the last reader left.
 */
interface DeviceReporter {
    fun onFirstDevice()

    fun onActive()

    fun onInactive()

    fun onEmpty()
}
