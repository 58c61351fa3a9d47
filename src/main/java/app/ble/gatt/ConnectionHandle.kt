package app.ble.gatt

/**
 * The data side of one GATT connection: says whether a device may be connected, holds the payload
 * still to be written to the reader and takes what the reader sends back.
 */
interface ConnectionHandle {
    fun accepts(device: ReaderHandle): Boolean

    fun release()

    fun beginWrite()

    fun onPayloadReceived(payload: ByteArray)

    fun hasPendingWrite(): Boolean

    fun pendingPayload(): ByteArray

    /** The link's MTU changed to [mtu]. */
    fun handleStateChange(mtu: Int)
}
