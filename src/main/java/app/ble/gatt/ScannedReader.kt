package app.ble.gatt

/**
 * A reader kept in the scan's device cache: its last reading and the vendor data it advertised last.
 */
interface ScannedReader : ReaderHandle {
    fun record(): DeviceRecord

    fun session(): DeviceLookup

    /** Takes a new advertisement; the signal strength changes when it moved by [rssiSensitivity] or more. */
    fun update(ad: Advertisement, lookup: DeviceLookup, rssiSensitivity: Int)
}
