/*
 * Each discovery report releases one permit on the shared semaphore, waking a thread blocked on
 * it.
 */
package app.ble.gatt

import android.bluetooth.BluetoothGattService
import java.util.concurrent.Semaphore

class ServicesDiscoveredCallback(val mutex: Semaphore) : (Int, BluetoothGattService) -> Unit {
    override fun invoke(status: Int, service: BluetoothGattService) {
        onServicesDiscovered(status, service)
    }

    fun onServicesDiscovered(status: Int, service: BluetoothGattService) {
        // Status is ignored, so failures release too.
        mutex.release()
    }
}
