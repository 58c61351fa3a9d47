package app.ble.gatt

import java.util.concurrent.ConcurrentHashMap

/**
 * The data sides of the readers connected to the phone, by address; released when their session ends.
 */
object DeviceConnections {
    private val connections = ConcurrentHashMap<String, ConnectionHandle>()

    @JvmStatic
    fun track(device: ReaderHandle, handle: ConnectionHandle): ConnectionHandle {
        connections.put(device.address(), handle)?.release()
        return handle
    }

    @JvmStatic
    fun release(device: ReaderHandle?) {
        if (device == null) return
        connections.remove(device.address())?.release()
    }
}
