package app.ble.gatt

/**
 * Told when a reader comes into range, is heard again, or is dropped from the scan's device cache.
 */
interface ConnectionManager {
    fun onReaderAppeared(reader: ReaderHandle)

    fun onReaderUpdated(reader: ReaderHandle)

    fun onReaderLost(reader: ReaderHandle)
}
