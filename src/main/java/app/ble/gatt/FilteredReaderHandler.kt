/*
 * Supplies FilteredReader entries to the shared device cache, building each one for its address
 * and handing back its reader model.
 */
package app.ble.gatt

import com.assaabloy.mobilekeys.api.ble.ScanConfiguration
import com.assaabloy.mobilekeys.api.ble.SignalFilterCreator

class FilteredReaderHandler(
    config: ScanConfiguration,
    executor: ScanExecutor,
    listener: ConnectionManager,
    reporter: DeviceReporter,
    private val signalFilterCreator: SignalFilterCreator
) : DeviceCache<FilteredReader>(config, executor, listener, reporter) {
    /**
     * Each call creates a new signal filter for that address and passes it in with the lookup and
     * the lookup's cache.
     */
    override fun create(address: String, lookup: DeviceLookup): FilteredReader {
        return FilteredReader(
            address,
            lookup.cache(),
            lookup,
            signalFilterCreator.createFilter(address)
        )
    }

    override fun wrap(reader: FilteredReader): FilteredReader {
        return reader.readerModel()
    }
}
