package app.ble.gatt

import android.content.Context

class PeripheralRegistry {

    companion object PeripheralRegistryFactory {
        @JvmStatic
        fun create(
                context: Context,
                freeBytesMonitor: FreeBytesMonitor,
                source: PeripheralSource,
                openingTriggerHandler: OpeningTriggerHandler,
                bleMode: BleModeSetting
        ): PeripheralHandle {
            return PeripheralManagerImpl(context, freeBytesMonitor, source, openingTriggerHandler, bleMode)
        }
    }
}
