package app.ble.gatt

import com.assaabloy.mobilekeys.api.ble.Reader

/**
 * A reader known only from its connection to the phone (not seen by the scan): its address, name and
 * what its vendor data says it supports.
 */
class DiscoveredReader(
    private val address: String,
    val name: String?,
    private val lookup: DeviceLookup,
) : Reader {
    override fun getAddress(): String = address

    override fun isNetworkSupported(): Boolean = lookup.isNetworkSupported()

    override fun isEnhancedTapSupported(): Boolean = lookup.isEnhancedTapSupported()

    override fun toString(): String = address
}
