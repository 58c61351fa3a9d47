/*
 * Runs Bluetooth LE scans through the platform BluetoothLeScanner, filtered to the lock service
 * UUIDs from scanResultData, and turns each reported ScanResult into an Advertisement.
 * scheduleInitialScan and stopTimer flip enabled and call restartScan. startScanning derives the
 * Android scan mode from enabled and stores it in lastScanMode, so a running scan is left alone
 * until the mode changes. ResultCallback posts each result to scanExecutor, where the RSSI gets a
 * bonus from rssiLevel before onAdvertisement and deliver run.
 */
package app.ble.gatt

import android.annotation.TargetApi
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Build
import android.os.ParcelUuid

import com.assaabloy.mobilekeys.api.ble.ScanConfiguration
import com.assaabloy.mobilekeys.api.ble.ScanMode

import java.util.Collections
import java.util.TreeMap

import org.slf4j.LoggerFactory

/**
 * Handles scanning using Android Lollipop.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
internal open class LollipopBleScanner(
        context: Context,
        scanExecutor: BleAdapterProvider,
        scanResultData: ScanResultData,
        openingTriggerHandler: ScanConfiguration
) : ReaderFilter(context, scanExecutor, scanResultData, openingTriggerHandler) {
    companion object {
        private val logger = LoggerFactory.getLogger(LollipopBleScanner::class.java)

        /**
         * Bonus added to an RSSI reading, keyed by the threshold the reading must exceed.
         */
        private val rssiLevels = TreeMap<Int, Int>().apply {
            put(-43, 10)
            put(-46, 9)
            put(-49, 8)
            put(-52, 7)
            put(-55, 6)
            put(-58, 5)
            put(-61, 4)
            put(-64, 3)
            put(-67, 2)
            put(-70, 1)
            put(Int.MIN_VALUE, 0)
        }

        /**
         * Sorts ascending by RSSI, so weaker results are posted before stronger ones.
         */
        private val rssiComparator = Comparator<ScanResult> { lhs, rhs -> lhs.rssi - rhs.rssi }

        fun rssiLevel(rssi: Int): Int {
            // lowerEntry takes the greatest key strictly below the reading. For example, -50 maps
            // to key -52 and gets 7, -43 maps to -46 and gets 9, and -70 or weaker gets 0.
            return rssiLevels.lowerEntry(rssi).value
        }
    }

    var enabled = false
        private set

    /**
     * Holds the callback registered by startScanning so that stopScanning can unregister it.
     */
    private var scanCallback: ScanCallback? = null

    /**
     * Compared against the newly derived mode in startScanning, and updated only after startScan
     * has been called.
     */
    var lastScanMode: Int = ScanSettings.SCAN_MODE_LOW_POWER
        private set

    override fun scheduleInitialScan() {
        enabled = true
        restartScan()
    }

    /**
     * Pausing and unpausing have no effect on this scanner.
     */
    override fun pauseTimer() {
    }

    override fun unPauseTimer() {
    }

    override fun stopTimer() {
        enabled = false
        restartScan()
    }

    override val shouldScan: Boolean
        get() = canScan && !isScanning

    /**
     * Maps the configured scan mode to an Android scan mode; power saving uses balanced mode while enabled.
     */
    private fun modeFor(screenOn: Boolean) = scanResultData.scanMode()?.let {
        when (it) {
            ScanMode.OPTIMIZE_PERFORMANCE -> ScanSettings.SCAN_MODE_LOW_LATENCY
            ScanMode.OPTIMIZE_POWER_CONSUMPTION -> if (screenOn) ScanSettings.SCAN_MODE_BALANCED else ScanSettings.SCAN_MODE_LOW_POWER
            else -> null
        }
    } ?: throw UnsupportedOperationException(u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F("",
            (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2fc4.toInt()).toChar(),
            (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9d8).toChar()))

    private val bluetoothLeScanner: BluetoothLeScanner?
        get() = bluetoothAdapter.bluetoothLeScanner

    @Throws(SecurityException::class)
    override fun stopScanning(): Boolean {
        // If no scanner is available, the callback stays stored and the scan is not stopped here.
        scanCallback?.let { callback ->
            bluetoothLeScanner?.let { scanner ->
                scanner.stopScan(callback)
                scanCallback = null
            }
        }

        // Reports true whether or not a scan was actually stopped.
        return true
    }

    open fun scanSettingsBuilder(scanMode: Int): ScanSettings.Builder = ScanSettings.Builder()
            .setScanMode(scanMode)
            .setReportDelay(0L)

    override fun onScanReset() {
        stopScanning()
    }

    override fun startScanning(): Boolean {
        return try {
            // enabled is passed as screenOn, so a power-optimised configuration scans in balanced
            // mode after scheduleInitialScan and in low-power mode after stopTimer.
            val scanMode = modeFor(enabled)
            // Already scanning in the same mode, so there is nothing to change.
            if (isScanning && scanMode == lastScanMode) {
                false
            } else if (bluetoothLeScanner?.let {
                        val serviceUuids = scanResultData.lockServiceCodeUuids().values
                        val builder = scanResultData.scanFilterBuilder() ?: ScanFilter.Builder()
                        // One builder is reused, and each build() captures the UUID just set,
                        // giving one filter per lock service.
                        val filters = serviceUuids.map { builder.setServiceUuid(ParcelUuid(it.serviceUuid)).build() }
                        // Settings supplied by scanResultData replace the derived mode, yet
                        // lastScanMode still records that mode.
                        it.startScan(filters, scanResultData.scanSettings() ?: scanSettingsBuilder(scanMode).build(), ResultCallback().also { scanCallback = it })
                        lastScanMode = scanMode
                        true
                    } == true) {
                true
            } else {
                false
            }

        } catch (e: Exception) {
            // Any exception, including the UnsupportedOperationException from modeFor, makes the
            // call report false.
            false
        }
    }

    override fun onScanRelease() {
        stopScanning()
    }

    inner class ResultCallback : ScanCallback() {
        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            @Suppress("UNCHECKED_CAST")
            Collections.sort(results, rssiComparator)

            for (c in results) {
                scanExecutor.post(object : Runnable {
                    override fun run() {
                        try {
                            // The RSSI is raised by its bonus, so -50 is delivered as -43. The
                            // timestamp is converted from nanoseconds to milliseconds.
                            val advertisement = Advertisement.create(c.device.address, c.rssi + rssiLevel(c.rssi), c.scanRecord!!.bytes, c.timestampNanos / 1_000_000)
                            onAdvertisement(advertisement)
                            advertisement.deliver()
                        } catch (e: SecurityException) {
                            // missing Bluetooth permission: skip this result
                        }
                    }
                })
            }
        }

        override fun onScanFailed(errorCode: Int) {
            // A failed scan is handed back to restartScan rather than retried here.
            restartScan()
        }

        override fun onScanResult(callbackType: Int, c: ScanResult) {
            scanExecutor.post(object : Runnable {
                override fun run() {
                    try {
                        // Performs the same conversion as for batch results, one post per single
                        // result.
                        val advertisement = Advertisement.create(c.device.address, c.rssi + rssiLevel(c.rssi), c.scanRecord!!.bytes, c.timestampNanos / 1_000_000)
                        onAdvertisement(advertisement)
                        advertisement.deliver()
                    } catch (e: SecurityException) {
                        // missing Bluetooth permission: skip this result
                    }
                }
            })
        }

    }
}
