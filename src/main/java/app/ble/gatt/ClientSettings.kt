package app.ble.gatt

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt

/**
 * How a GATT client connects to a reader: auto-connect, transport and PHY flags, MTU negotiation,
 * and the connection priority asked for (when, is told by [PriorityMode]).
 */
open class ClientSettings(
    private val autoConnect: Boolean = false,
    private val transportFlags: Int = BluetoothDevice.TRANSPORT_LE,
    private val physicalFlags: Int = BluetoothDevice.PHY_LE_1M_MASK,
    private val negotiateMtu: Boolean = true,
    val connectionPriority: Int = BluetoothGatt.CONNECTION_PRIORITY_HIGH,
) {
    /** When the connection priority is asked for: right after connecting, or once connected. */
    enum class PriorityMode {
        LOW_POWER,
        HIGH_PRIORITY,
    }

    fun autoConnect(): Boolean = autoConnect

    fun transportFlags(): Int = transportFlags

    fun physicalFlags(): Int = physicalFlags

    fun shouldNegotiateMtu(): Boolean = negotiateMtu
}
