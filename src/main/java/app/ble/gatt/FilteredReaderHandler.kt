package app.ble.gatt

import com.assaabloy.mobilekeys.api.ble.Reader
import com.assaabloy.mobilekeys.api.ble.SignalFilterCreator

class FilteredReaderHandler(
    triggerMediator: TriggerMediator,
    connectionParams: ConnectionParams,
    scanningParams: ScanPolicy,
    bleClient: DeviceReporter,
    private val signalFilterCreator: SignalFilterCreator
) : ScanSession<Reader>(triggerMediator, connectionParams, scanningParams, bleClient) {
    override fun createFilteredReader(address: String, policy: DeviceLookup): FilteredReader {
        return FilteredReader(
            address,
            policy.cache(),
            policy,
            signalFilterCreator.createFilter(address)
        )
    }

    override fun extractReaderModel(reader: Reader): Reader {
        return (reader as FilteredReader).readerModel()
    }
}
