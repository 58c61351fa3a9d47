/*
 * A factory that builds a PeripheralHandle by passing all five dependencies unchanged to
 * PeripheralManagerImpl.
 */
package app.ble.gatt

import android.content.Context
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration

class PeripheralRegistry {

    companion object PeripheralRegistryFactory {
        @JvmStatic
        fun create(
                context: Context,
                freeBytesMonitor: FreeBytesMonitor,
                source: PeripheralSource,
                openingTriggerHandler: ScanConfiguration,
                bleMode: BleModeSetting
        ): PeripheralHandle {
            return PeripheralManagerImpl(context, freeBytesMonitor, source, openingTriggerHandler, bleMode)
        }
    }
}
