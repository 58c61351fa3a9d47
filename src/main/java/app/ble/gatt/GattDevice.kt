package app.ble.gatt

import com.assaabloy.mobilekeys.api.ble.Device

/**
 * A reader connected to the phone's GATT server: its address and the name it announces.
 */
interface GattDevice : ReaderHandle, Device {
    val name: String?
}
