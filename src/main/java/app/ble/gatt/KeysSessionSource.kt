package app.ble.gatt

import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionParams
import java.io.Closeable

/**
 * Opens the data side of a BLE connection to a reader (what is written to it and what it answers),
 * reporting to the opening controller. [reuseChannel] false: each connection gets a fresh link to the key.
 */
class KeysSessionSource(private val reuseChannel: Boolean) {
    fun openConnection(params: ReaderConnectionParams, controller: BleOpeningController): ConnectionHandle =
        ApduLinkHandle(SecureChannel(controller.mobileKeys, SessionListener.DEFAULT))

    /** The peripheral role's side: opens the data side of a reader's connection to the phone, or null to refuse it. */
    fun open(scanner: ReaderFilter?, listener: ReaderSessionListener, queue: ReaderConnectionFactory, retryPolicy: ReaderRetryPolicy): ConnectionHandle? {
        val channel = retryPolicy as? ApduChannel
            ?: SecureChannel(MobileKeysApi.getInstance().mobileKeys, SessionListener.DEFAULT)
        return ApduLinkHandle(if (reuseChannel) channel else channel.copy())
    }

    // Plainest link: one reader write = one APDU command; the response goes back split to MTU - 3 bytes (no framing of its own).
    private inner class ApduLinkHandle(private val channel: ApduChannel) : ConnectionHandle {
        private var payloadSize = DEFAULT_MTU - ATT_HEADER
        private var response = ByteArray(0)
        private var offset = 0

        override fun accepts(device: ReaderHandle): Boolean = true

        override fun release() {
            response = ByteArray(0)
            offset = 0
            if (!reuseChannel && channel.isOpen()) {
                (channel as? Closeable)?.close()
            }
        }

        override fun beginWrite() {
            // nothing to prepare: the whole command arrives in onPayloadReceived
        }

        override fun onPayloadReceived(payload: ByteArray) {
            response = try {
                if (!channel.isOpen()) {
                    channel.open()
                }
                channel.transceive(payload)
            } catch (e: GattException) {
                ByteArray(0)
            }
            offset = 0
        }

        override fun hasPendingWrite(): Boolean = offset < response.size

        override fun pendingPayload(): ByteArray {
            val end = minOf(offset + payloadSize, response.size)
            val fragment = response.copyOfRange(offset, end)
            offset = end
            return fragment
        }

        override fun handleStateChange(mtu: Int) {
            payloadSize = maxOf(mtu - ATT_HEADER, 1)
        }
    }

    private companion object {
        const val DEFAULT_MTU = 23
        const val ATT_HEADER = 3
    }
}
