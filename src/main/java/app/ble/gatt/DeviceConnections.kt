package app.ble.gatt

import java.util.concurrent.ConcurrentHashMap

/**
 * The data sides of the readers connected to the phone, by address; released when their session ends.
 */
object DeviceConnections {
    private val connections = ConcurrentHashMap<String, ConnectionHandle>()

    @JvmStatic
    fun release(device: ReaderHandle?) {
        if (device == null) return
        connections.remove(device.address())?.release()
    }
}
