/*
 * Receives GATT server events from the platform: connection changes, service registration, read
 * and write requests from remote clients, executed writes and notification delivery. Status and
 * state codes are turned into text with GattErrors, and written values are turned into hex. No
 * callback here sends a reply to the remote device. The class is open, so a subclass can override
 * any callback.
 */
package app.ble.gatt

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServerCallback
import android.bluetooth.BluetoothGattService

import com.assaabloy.mobilekeys.api.ble.util.GattErrors
import com.assaabloy.mobilekeys.common.tools.HexUtils

import org.slf4j.Logger
import org.slf4j.LoggerFactory

open class GattServerHandler : BluetoothGattServerCallback() {

    private val logger: Logger = LoggerFactory.getLogger(GattServerHandler::class.java)

    override fun onConnectionStateChange(device: BluetoothDevice, status: Int, newState: Int) {
        // Values are computed but their results are not used
        device.address
        // newState is a connection state such as connected or disconnected, not a status code, so
        // it has its own converter.
        GattErrors.connectionStateToString(newState)
        // A connection status code uses a different mapping from the operation status codes
        // handled in onServiceAdded and onNotificationSent.
        GattErrors.gattConnectionStatusToMessage(status)
    }

    override fun onServiceAdded(status: Int, service: BluetoothGattService) {
        GattErrors.gattStatusToMessage(status)
    }

    override fun onCharacteristicReadRequest(device: BluetoothDevice, requestId: Int, offset: Int, characteristic: BluetoothGattCharacteristic) {
    }

    /**
     * Only the raw payload is hex-encoded; the offset and prepared-write flags are not looked at.
     */
    override fun onCharacteristicWriteRequest(device: BluetoothDevice, requestId: Int, characteristic: BluetoothGattCharacteristic, preparedWrite: Boolean, responseNeeded: Boolean, offset: Int, value: ByteArray) {
        HexUtils.toHex(value)
    }

    override fun onDescriptorReadRequest(device: BluetoothDevice, requestId: Int, offset: Int, descriptor: BluetoothGattDescriptor) {
    }

    override fun onDescriptorWriteRequest(device: BluetoothDevice, requestId: Int, descriptor: BluetoothGattDescriptor, preparedWrite: Boolean, responseNeeded: Boolean, offset: Int, value: ByteArray) {
    }

    override fun onExecuteWrite(device: BluetoothDevice, requestId: Int, execute: Boolean) {
    }

    /**
     * The status tells whether the notification or indication reached the remote device.
     */
    override fun onNotificationSent(device: BluetoothDevice, status: Int) {
        GattErrors.gattStatusToMessage(status)
    }

}
