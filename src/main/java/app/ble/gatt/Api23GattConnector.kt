/*
 * Specialises Api19GattConnector for API 23 by replacing only connectGatt, so all other behaviour,
 * including the empty priority handling, is inherited.
 */
package app.ble.gatt

import android.annotation.TargetApi
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.os.Build

import com.assaabloy.mobilekeys.api.ble.util.UuidPair

/**
 * Gatt session implementation for API 23 and above.
 */
@TargetApi(Build.VERSION_CODES.M)
open class Api23GattConnector(
    context: Context,
    bleAdapterProvider: BleAdapterProvider,
    uuidsByValue: Map<Int, UuidPair>,
    callbackHandler: GattCallbackHandler,
    sessionConfig: ClientSettings,
    priorityMode: ClientSettings.PriorityMode
) : Api19GattConnector(context, bleAdapterProvider, uuidsByValue, callbackHandler, sessionConfig, priorityMode) {

    /**
     * Passes the settings' transport flags as the fourth argument and does not call super, so the
     * parent's reflective call after connecting is skipped.
     */
    override fun connectGatt(device: BluetoothDevice, callback: GattCallbackAdapter): BluetoothGatt? =
        device.connectGatt(getContext(), getSettings().autoConnect(), callback, getSettings().transportFlags())
}
