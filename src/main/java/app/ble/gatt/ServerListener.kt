package app.ble.gatt

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattDescriptor

/**
 * Told what a reader, connected as a GATT client to the phone's server, does: connects, subscribes,
 * writes, and when the next notification may be sent.
 */
interface ServerListener {
    fun onDeviceConnected(device: BluetoothDevice)

    fun onDeviceDisconnected(device: BluetoothDevice)

    fun onCharacteristicWrite(device: BluetoothDevice, value: ByteArray)

    fun onSubscribed(device: BluetoothDevice, descriptor: BluetoothGattDescriptor)

    fun onUnsubscribed(device: BluetoothDevice)

    fun onReadyToNotify(device: BluetoothDevice)

    fun onMtuChanged(device: BluetoothDevice, mtu: Int)
}
