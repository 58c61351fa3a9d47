package app.ble.gatt

/**
 * The last signal strength taken for a reader and when it was last heard (milliseconds).
 */
class DeviceRecord(private val rssi: Int, private val lastSeen: Long) {
    fun rssi(): Int = rssi

    fun lastSeen(): Long = lastSeen
}
