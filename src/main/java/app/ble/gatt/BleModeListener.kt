package app.ble.gatt

/**
 * Asked by the peripheral role when the phone runs both BLE roles: whether a reader address may open
 * over this role, and told when a reader was picked.
 */
interface BleModeListener {
    fun onReaderSelected()

    fun onAddressCheck(address: String): Boolean
}
