/*
 * Opens GATT connections through the platform overload that also takes a transport and a
 * physical-layer flag, and keeps all other behaviour of Api23GattConnector.
 */
package app.ble.gatt

import android.annotation.TargetApi
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.os.Build
import com.assaabloy.mobilekeys.api.ble.util.UuidPair

/**
 * Connects a [BluetoothDevice] to the device's GATT server.
 */
@TargetApi(Build.VERSION_CODES.O)
class Api26GattConnector(
        context: Context,
        bleAdapterProvider: BleAdapterProvider,
        uuidsByValue: Map<Int, UuidPair>,
        callbackHandler: GattCallbackHandler,
        sessionConfig: ClientSettings,
        priorityMode: ClientSettings.PriorityMode
) : Api23GattConnector(
        context,
        bleAdapterProvider,
        uuidsByValue,
        callbackHandler,
        sessionConfig,
        priorityMode
) {
    /**
     * Only the connection call is overridden; the context and the three options come from the
     * inherited getContext and getSettings.
     */
    override fun connectGatt(device: BluetoothDevice, callback: GattCallbackAdapter): BluetoothGatt? {
        // The platform may return null, and that null is passed straight to the caller.
        return device.connectGatt(getContext(),
                getSettings().autoConnect(),
                callback,
                getSettings().transportFlags(),
                getSettings().physicalFlags())
    }
}
