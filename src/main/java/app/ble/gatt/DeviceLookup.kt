package app.ble.gatt

/**
 * What a reader's advertisement vendor data tells: the first byte holds the reader's flags (bit 0:
 * a session is running on the reader, bit 1: the reader can be opened over the network, bit 2: the
 * reader supports enhanced tap). The vendor data itself is kept as [cache].
 */
class DeviceLookup(private val vendorData: ByteArray) {
    enum class State(val isRunning: Boolean) {
        IDLE(false),
        RUNNING(true),
    }

    private val flags: Int = if (vendorData.isNotEmpty()) vendorData[0].toInt() and 0xff else 0

    fun state(): State = if (flags and FLAG_RUNNING != 0) State.RUNNING else State.IDLE

    fun isNetworkSupported(): Boolean = flags and FLAG_NETWORK != 0

    fun isEnhancedTapSupported(): Boolean = flags and FLAG_ENHANCED_TAP != 0

    fun cache(): ByteArray = vendorData

    companion object {
        private const val FLAG_RUNNING = 0x01
        private const val FLAG_NETWORK = 0x02
        private const val FLAG_ENHANCED_TAP = 0x04
    }
}
