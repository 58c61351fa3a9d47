/*
 * Runs the client side of a BLE GATT session on top of Api19GattConnector, which it supplies with
 * the platform calls for connecting, asking for a connection priority and negotiating the MTU.
 * Before asking the platform for a priority or MTU change, it records the matching SessionState,
 * so the session state shows what is pending when the result callback comes back. MTU results are
 * passed on to the current connection handle.
 */
package app.ble.gatt

import android.annotation.TargetApi
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.os.Build

import com.assaabloy.mobilekeys.api.ble.SessionState
import com.assaabloy.mobilekeys.api.ble.util.GattErrors
import com.assaabloy.mobilekeys.api.ble.util.UuidPair

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Specialized Api19GattConnector for a Gatt Client role
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
internal class GattClient(context: Context, bleAdapterCallbackHandler: BleAdapterProvider, serviceUuids: Map<Int, UuidPair>, bleCallbackHandler: GattCallbackHandler, clientSettings: ClientSettings, priorityMode: ClientSettings.PriorityMode) :
    Api19GattConnector(context, bleAdapterCallbackHandler, serviceUuids, bleCallbackHandler, clientSettings, priorityMode) {

    private val logger: Logger = LoggerFactory.getLogger(GattClient::class.java)

    /**
     * A priority of -1 means no change is wanted, so neither the state nor the link is touched.
     */
    override fun setConnectionPriority(gatt: BluetoothGatt, priority: Int) {
        if (priority == -1) {
            return
        }

        GattErrors.connectionPriorityToString(priority)

        // request different connection priority
        setState(SessionState.REQUEST_CONNECTION_PRIORITY)
        // The state is set before this call so that it is already in place when the priority
        // callback arrives.
        gatt.requestConnectionPriority(priority)
    }

    /**
     * Returns true only when the settings ask for MTU negotiation and the platform accepts
     * requestMtu(MAX_MTU); it returns false when negotiation is turned off or the request fails to
     * start.
     */
    override fun onDiscoveryHandled(gatt: BluetoothGatt): Boolean {
        if (getSettings().shouldNegotiateMtu()) {
            // request MTU update
            setState(SessionState.REQUESTING_MTU_UPDATE)
            return gatt.requestMtu(MAX_MTU)
        }
        return false
    }

    override fun updateMtu(mtu: Int) {
        // If there is no connection handle, the new MTU is dropped.
        getConnectionHandle()?.handleStateChange(mtu)
    }

    override fun connectGatt(device: BluetoothDevice, callback: GattCallbackAdapter): BluetoothGatt? {
        // The autoConnect flag from the settings chooses between a direct connection and a
        // background one; the platform may return null.
        return device.connectGatt(getContext(), getSettings().autoConnect(), callback)
    }
}
