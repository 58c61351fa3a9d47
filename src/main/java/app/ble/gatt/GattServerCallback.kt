/*
 * Forwards Android GATT server events to a ServerListener, posting each listener call as a
 * Runnable through the weakly held ConnectionParams so calls are dropped once that object is gone.
 * Most handlers pass the event to GattServerHandler first. Write requests that ask for a response
 * are answered with success and the received bytes, which needs setServer to have been called
 * beforehand. Descriptor writes equal to the standard notification enable or disable values become
 * subscribe or unsubscribe events, and successful notification sends signal that the next
 * notification may go.
 */
package app.ble.gatt

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import java.lang.ref.WeakReference
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class GattServerCallback(
    owner: ConnectionParams,
    private val listener: ServerListener,
    private val serviceAddedCallback: ((status: Int, service: BluetoothGattService) -> Unit)? = null,
    ) : GattServerHandler() {

    private val logger: Logger = org.slf4j.LoggerFactory.getLogger(GattServerCallback::class.java)

    /**
     * Null until setServer runs; while null, sendResponse does nothing and requesting clients get
     * no reply.
     */
    private var server: BluetoothGattServer? = null

    // The owner is held weakly; listener calls are posted to it only while it is still alive
    private val ownerRef: WeakReference<ConnectionParams> = WeakReference(owner)

    fun setServer(server: BluetoothGattServer) {
        this.server = server
    }

    override fun onCharacteristicWriteRequest(
        device: BluetoothDevice,
        requestId: Int,
        characteristic: BluetoothGattCharacteristic,
        preparedWrite: Boolean,
        responseNeeded: Boolean,
        offset: Int,
        value: ByteArray
    ) {
        super.onCharacteristicWriteRequest(
            device,
            requestId,
            characteristic,
            preparedWrite,
            responseNeeded,
            offset,
            value
        )
        ownerRef.get()?.post(Runnable {
            listener.onCharacteristicWrite(device, value)
        })
        // The reply echoes the received bytes with success status and offset 0, whatever
        // preparedWrite or offset were.
        if (responseNeeded) {
            sendResponse(device, requestId, value)
        }
    }

    override fun onConnectionStateChange(device: BluetoothDevice, status: Int, newState: Int) {
        super.onConnectionStateChange(device, status, newState)
        ownerRef.get()?.post(Runnable {
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> listener.onDeviceConnected(device)
                BluetoothProfile.STATE_DISCONNECTED -> listener.onDeviceDisconnected(device)
            }
        })
    }

    override fun onDescriptorWriteRequest(
        device: BluetoothDevice, requestId: Int, descriptor: BluetoothGattDescriptor,
        preparedWrite: Boolean, responseNeeded: Boolean,
        offset: Int, value: ByteArray
    ) {
        super.onDescriptorWriteRequest(
            device,
            requestId,
            descriptor,
            preparedWrite,
            responseNeeded,
            offset,
            value
        )


        when {
            // contentEquals compares array contents; == would compare references and never match
            // these constant arrays.
            value.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) -> {
                ownerRef.get()?.post(Runnable {
                    // Both calls share one Runnable, so onSubscribed always runs before
                    // onReadyToNotify.
                    listener.onSubscribed(device, descriptor)
                    listener.onReadyToNotify(device)
                })
            }

            value.contentEquals(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE) -> {
                ownerRef.get()?.post(Runnable {
                    listener.onUnsubscribed(device)
                })
            }

            else -> {}
        }
        // Any other value, such as the indication-enable bytes, raises no listener event but is
        // still stored and answered here.
        if (responseNeeded) {
            descriptor.value = value
            sendResponse(device, requestId, value)
        }
    }

    /**
     * Unlike the other handlers, this one does not call the superclass first.
     */
    override fun onMtuChanged(device: BluetoothDevice, mtu: Int) {
        ownerRef.get()?.let { connectionParams ->
            connectionParams.post(Runnable {
                listener.onMtuChanged(device, mtu)
            })
        }
    }

    override fun onNotificationSent(device: BluetoothDevice, status: Int) {
        super.onNotificationSent(device, status)
        ownerRef.get()?.let { connectionParams ->
            connectionParams.post(Runnable {
                // A failed send posts nothing, so the listener gets no signal to send again.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    listener.onReadyToNotify(device)
                }
            })
        }
    }

    private fun sendResponse(device: BluetoothDevice, requestId: Int, value: ByteArray?) {
        server?.sendResponse(
            device,
            requestId,
            BluetoothGatt.GATT_SUCCESS,
            0,
            value
        )
    }

    /**
     * The optional callback runs on the thread that delivered this event, not through the owner's
     * post.
     */
    override fun onServiceAdded(status: Int, service: BluetoothGattService) {
        super.onServiceAdded(status, service)
        serviceAddedCallback?.invoke(status, service)
    }


}
