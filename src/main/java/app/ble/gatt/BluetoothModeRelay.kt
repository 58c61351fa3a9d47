/*
 * Forwards reset and mode-change events to at most one registered ModeListener; when none is set,
 * both calls do nothing.
 */
package app.ble.gatt

import com.assaabloy.mobilekeys.api.ble.BluetoothMode
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration

open class BluetoothModeRelay {
    private var listener: ModeListener? = null

    interface ModeListener : ScanConfiguration.BluetoothModeListener {
        fun onReset()
        override fun onModeChanged(from: BluetoothMode, to: BluetoothMode)
    }

    /**
     * Registering replaces any previous listener, which then stops receiving events.
     */
    fun setListener(l: ModeListener) {
        listener = l
    }

    fun clearListener() {
        listener = null
    }

    fun reset() {
        listener?.onReset()
    }

    fun notifyModeChanged(from: BluetoothMode, to: BluetoothMode) {
        listener?.onModeChanged(from, to)
    }
}
