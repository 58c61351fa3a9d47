package app.ble.gatt

import android.bluetooth.BluetoothGatt

/**
 * Told when a GATT step on [BluetoothGatt] failed.
 */
interface GattEventListener {
    fun onFailure(gatt: BluetoothGatt, exception: GattException)
}
