package app.ble.gatt

/**
 * Reads advertisement vendor data; an advertisement without any is read as [defaultData].
 */
class VendorData(private val defaultData: ByteArray) {
    fun lookup(vendorData: ByteArray?): DeviceLookup = DeviceLookup(vendorData ?: defaultData)
}
