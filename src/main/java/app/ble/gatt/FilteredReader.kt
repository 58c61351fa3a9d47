package app.ble.gatt

import com.assaabloy.mobilekeys.api.ble.Reader
import com.assaabloy.mobilekeys.api.ble.SignalFilter

/**
 * A reader found by the scan whose signal strength goes through its own signal filter.
 */
class FilteredReader(
    private val address: String,
    private var vendorData: ByteArray,
    private var lookup: DeviceLookup,
    private val signalFilter: SignalFilter,
) : Reader, ScannedReader {
    private var record = DeviceRecord(Int.MIN_VALUE, 0L)

    override fun address(): String = address

    override fun getAddress(): String = address

    override fun isNetworkSupported(): Boolean = lookup.isNetworkSupported()

    override fun isEnhancedTapSupported(): Boolean = lookup.isEnhancedTapSupported()

    override fun record(): DeviceRecord = record

    override fun session(): DeviceLookup = lookup

    @Synchronized
    override fun update(ad: Advertisement, lookup: DeviceLookup, rssiSensitivity: Int) {
        val filtered = signalFilter.filter(ad.rssi())
        val last = record.rssi()
        val rssi = if (last == Int.MIN_VALUE || Math.abs(filtered - last) >= rssiSensitivity) filtered else last
        record = DeviceRecord(rssi, ad.timestamp())
        this.lookup = lookup
        vendorData = lookup.cache()
    }

    fun readerModel(): FilteredReader = this

    override fun toString(): String = address
}
