package app.ble.gatt

/**
 * One advertisement heard from a reader: its address, signal strength, raw scan record and when it
 * was heard (milliseconds). The vendor data is the payload of the record's manufacturer-specific
 * field, if it has one.
 */
class Advertisement(
    private val address: String,
    private val rssi: Int,
    private val scanRecord: ByteArray,
    private val timestamp: Long,
) {
    private var delivered = false

    fun address(): String = address

    fun rssi(): Int = rssi

    fun timestamp(): Long = timestamp

    fun isDelivered(): Boolean = delivered

    /** The manufacturer-specific data of the scan record (company id left out), or null. */
    fun vendorKey(): ByteArray? {
        var i = 0
        while (i < scanRecord.size) {
            val length = scanRecord[i].toInt() and 0xff
            if (length == 0 || i + length >= scanRecord.size) break
            val type = scanRecord[i + 1].toInt() and 0xff
            if (type == MANUFACTURER_SPECIFIC_DATA && length >= 3) {
                return scanRecord.copyOfRange(i + 4, i + 1 + length)
            }
            i += length + 1
        }
        return null
    }

    /** Marks the advertisement as handed to the scan's listeners. */
    fun deliver() {
        delivered = true
    }

    companion object {
        private const val MANUFACTURER_SPECIFIC_DATA = 0xff

        @JvmStatic
        fun create(address: String, rssi: Int, scanRecord: ByteArray, timestamp: Long): Advertisement =
            Advertisement(address, rssi, scanRecord, timestamp)
    }
}
