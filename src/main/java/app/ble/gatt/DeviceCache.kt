/*
 * Keeps scanned readers in a synchronized map keyed by advertised address, together with a count
 * of those whose session state is running. addOrUpdate creates or refreshes an entry from an
 * advertisement, then adjusts that count, notifies the reporter and tells the listener that a
 * reader appeared or was updated. expire is handed to the expiry queue as its callback; it drops
 * stale entries and reports them lost. Subclasses supply create and wrap, and the listener and
 * callers only ever see wrapped instances.
 */
package app.ble.gatt

import com.assaabloy.mobilekeys.api.ble.ScanConfiguration
import java.util.Collections
import org.slf4j.Logger
import org.slf4j.LoggerFactory

abstract class DeviceCache<T : ScannedReader>(private val config: ScanConfiguration, executor: ScanExecutor, private val listener: ConnectionManager, private val reporter: DeviceReporter) {
    private val logger: Logger = LoggerFactory.getLogger(DeviceCache::class.java)
    /**
     * LinkedHashMap keeps first-seen order, though devices() returns a copy sorted by RSSI.
     */
    private val deviceMap = Collections.synchronizedMap<String, T>(LinkedHashMap())
    private val expiryQueue = ExpiryQueue(deviceMap, ::expire)
    private val scanner = BeaconScanner(executor, expiryQueue, config.scanCleanupInterval())
    private val vendorData = VendorData(config.defaultAdvertisementVendorData())

    /**
     * Decides whether each addOrUpdate reports onActive or onInactive.
     */
    private var activeCount = 0

    private fun sortedDevices() = deviceMap.values.sortedWith(DeviceComparator<T>())

    private fun stopScanner() = scanner.stop()

    fun addOrUpdate(ad: Advertisement): T {
        // Read before insertion, so onFirstDevice fires only when this call adds to an empty map.
        val queueWasEmpty = deviceMap.isEmpty()
        val address = ad.address()
        val vendor = vendorData.lookup(ad.vendorKey())
        var isNewDevice = false

        // The lambda runs only for an unseen address, which is the only place isNewDevice becomes
        // true.
        val device = deviceMap.getOrPut(address) {
            isNewDevice = true
            val newDevice = create(address, vendor)
            if (newDevice.session().state().isRunning) {
                activeCount++
            }
            newDevice
        }
        // For a known device, the count moves by one when the stored session state and the vendor
        // lookup disagree; running to stopped decrements it.
        if (!isNewDevice) {
            val wasActive = device.session().state().isRunning
            val isActive = vendor.state().isRunning
            if (wasActive != isActive) {
                if (isActive) {
                    activeCount++
                } else if (wasActive) {
                    activeCount--
                }
            }
        }
        device.update(ad, vendor, config.rssiSensitivity())
        if (queueWasEmpty) {
            reporter.onFirstDevice()
        }
        if (activeCount > 0) {
            reporter.onActive()
        } else {
            reporter.onInactive()
        }
        // Listeners and the caller get the subclass wrapper, not the stored instance.
        val outer = wrap(device)
        if (isNewDevice) listener.onReaderAppeared(outer) else listener.onReaderUpdated(outer)
        return outer
    }

    open fun clear() {
        deviceMap.clear()
        activeCount = 0
    }

    /**
     * A linear scan matching case-insensitively, unlike the exact key lookup in addOrUpdate.
     */
    fun findByAddress(address: String): T? = deviceMap.values.firstOrNull { it.address().equals(address, ignoreCase = true) }

    open fun startScanning() {
        scanner.start()
    }

    open fun restartScanning() {
        stopScanner()
        scanner.start()
    }

    fun expire(now: Long) {
        val wasEmpty = deviceMap.isEmpty()
        // devices last seen before this moment are dropped
        val cutoff = now - config.scanTimeout()
        // With a timeout of 5000 and now at 20000, a device last seen at 14999 is removed and
        // reported lost, while one seen at 15000 stays.
        deviceMap.entries.removeAll { (_, device) ->
            val shouldRemove = cutoff > device.record().lastSeen()
            if (shouldRemove) {
                if (device.session().state().isRunning) {
                    activeCount--
                    if (activeCount < 1) {
                        reporter.onInactive()
                    }
                }
                val outer = wrap(device)
                listener.onReaderLost(outer)
            }
            shouldRemove
        }
        // Fires only when this call empties a map that held entries.
        if (deviceMap.isEmpty() && !wasEmpty) {
            reporter.onEmpty()
        }
    }

    fun devices() = sortedDevices()

    abstract fun wrap(device: T): T

    abstract fun create(address: String, lookup: DeviceLookup): T
}
