package app.ble.gatt

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor

/**
 * The platform's GATT callbacks for one [AbstractGattSession], each posted to the BLE thread of
 * [adapterProvider]; a step that fails there is handed to the session's [GattEventListener.onFailure].
 */
open class GattCallbackAdapter(
    private val adapterProvider: BleAdapterProvider,
    private val session: AbstractGattSession,
) : BluetoothGattCallback() {

    private fun post(gatt: BluetoothGatt, step: () -> Unit) {
        adapterProvider.post(Runnable {
            try {
                step()
            } catch (e: GattException) {
                session.onFailure(gatt, e)
            }
        })
    }

    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        post(gatt) { session.onConnectionStateChanged(gatt, status, newState) }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        post(gatt) { session.onServicesDiscovered(gatt, status) }
    }

    override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
        post(gatt) { session.onMtuChanged(gatt, mtu, status) }
    }

    override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
        post(gatt) { session.processGatt(gatt) }
    }

    override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        post(gatt) { session.processGatt(gatt) }
    }

    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        val value = characteristic.value ?: ByteArray(0)
        post(gatt) { session.onDataReceived(gatt, value) }
    }
}
