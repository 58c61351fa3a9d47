package app.ble.gatt

import com.assaabloy.mobilekeys.api.ble.ScanConfiguration
import com.assaabloy.mobilekeys.api.ble.SignalFilterCreator

class FilteredReaderHandler(
    triggerMediator: ScanConfiguration,
    connectionParams: ScanExecutor,
    scanningParams: ConnectionManager,
    bleClient: DeviceReporter,
    private val signalFilterCreator: SignalFilterCreator
) : DeviceCache<FilteredReader>(triggerMediator, connectionParams, scanningParams, bleClient) {
    override fun create(address: String, policy: DeviceLookup): FilteredReader {
        return FilteredReader(
            address,
            policy.cache(),
            policy,
            signalFilterCreator.createFilter(address)
        )
    }

    override fun wrap(reader: FilteredReader): FilteredReader {
        return reader.readerModel()
    }
}
