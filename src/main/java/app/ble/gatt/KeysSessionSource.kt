package app.ble.gatt

import com.assaabloy.mobilekeys.api.ble.ReaderConnectionParams

/**
 * Opens the data side of a BLE connection to a reader (what is written to it and what it answers),
 * reporting to the opening controller.
 */
interface KeysSessionSource {
    fun openConnection(params: ReaderConnectionParams, controller: BleOpeningController): ConnectionHandle

    /** The peripheral role's side: opens the data side of a reader's connection to the phone, or null to refuse it. */
    fun open(scanner: ReaderFilter, listener: ReaderSessionListener, queue: ReaderConnectionFactory, retryPolicy: ReaderRetryPolicy): ConnectionHandle?
}
