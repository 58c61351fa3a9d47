package app.ble.gatt

import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import com.assaabloy.mobilekeys.api.ble.ScanMode
import com.assaabloy.mobilekeys.api.ble.util.UuidPair

/**
 * What a scanner scans with (mode, filters, settings, the service UUIDs of each lock service code)
 * and where the advertisements it hears go.
 */
interface ScanResultData {
    fun scanMode(): ScanMode?

    /** The filter builder the service UUID filters start from; null for a plain one. */
    fun scanFilterBuilder(): ScanFilter.Builder?

    /** The scan settings to use; null for the ones made from the scan mode. */
    fun scanSettings(): ScanSettings?

    fun lockServiceCodeUuids(): Map<Int, UuidPair>

    fun onScanResult(advertisement: Advertisement)
}
