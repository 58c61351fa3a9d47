/*
 * Opens GATT connections on top of AbstractGattSession for API 19 devices. connectGatt connects
 * using the stored context and the settings' autoConnect flag, then hands the new gatt object to a
 * reflective call before returning it. setConnectionPriority does nothing, and onDiscoveryHandled
 * always reports false.
 */
package app.ble.gatt

import android.annotation.TargetApi
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.os.Build

import com.assaabloy.mobilekeys.api.ble.util.UuidPair

import org.slf4j.Logger
import org.slf4j.LoggerFactory

@TargetApi(Build.VERSION_CODES.KITKAT)
open class Api19GattConnector(
    context: Context,
    bleAdapterProvider: BleAdapterProvider,
    uuidsByValue: Map<Int, UuidPair>,
    callbackHandler: GattCallbackHandler,
    sessionConfig: ClientSettings,
    priorityMode: ClientSettings.PriorityMode
) : AbstractGattSession(context, bleAdapterProvider, uuidsByValue, callbackHandler, sessionConfig, priorityMode) {

    private val logger: Logger = LoggerFactory.getLogger(Api19GattConnector::class.java)!!

    // Invokes a method of the gatt object by reflection; any failure is ignored.
    private fun refreshGattCache(gatt: BluetoothGatt) {
        // If reading the runtime class throws, the method returns before the name is built, so no
        // call is attempted.
        val gattClass = try {
            gatt.javaClass
        } catch (e: Exception) {
            return
        }
        // The method name is assembled at run time from single characters; getMethod below looks
        // it up as a public method taking no parameters.
        val methodStr = u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
            "",
            (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9dd).toChar(),
            (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9b4).toChar(),
            (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f26.toInt()).toChar()
        )
        try {
            gattClass.getMethod(methodStr).invoke(gatt)
        } catch (e: Exception) {
        }
    }

    override fun onDiscoveryHandled(gatt: BluetoothGatt): Boolean = false

    /**
     * Requested priorities are dropped without any call on gatt.
     */
    override fun setConnectionPriority(gatt: BluetoothGatt, priority: Int) {
    }

    override fun updateMtu(mtu: Int) {
        // The decoded text is not used.
        u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
            "",
            (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f61.toInt()).toChar(),
            (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f21.toInt()).toChar()
        )
    }

    override fun connectGatt(device: BluetoothDevice, callback: GattCallbackAdapter): BluetoothGatt? {
        // This is the three-argument connectGatt with no transport argument; autoConnect is read
        // from getSettings() on every call.
        val gatt = device.connectGatt(getContext(), getSettings().autoConnect(), callback)
        // The reflective call runs right after connecting and before the caller receives gatt.
        refreshGattCache(gatt)
        return gatt
    }
}
