package app.ble.gatt

import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction
import com.assaabloy.mobilekeys.api.ble.OpeningType
import com.assaabloy.mobilekeys.api.ble.Reader
import com.assaabloy.mobilekeys.api.ble.internal.DoOpenNetworkAction

/**
 * Opens a reader the way the root opening trigger decides: over the network (falling back to BLE
 * when that is allowed and the network opening failed), or over BLE.
 */
class OpenNetworkTask(
    private val controller: BleOpeningController,
    private val networkOnly: Boolean,
    private val reader: Reader,
    private val openingType: OpeningType,
) : Runnable {
    override fun run() {
        val session = controller.getState()
        val openOverNetwork = DoOpenNetworkAction { target, type, fallbackToBle ->
            val opened = controller.openNetworkReader(target)
            if (!opened && fallbackToBle && !networkOnly) {
                controller.openWithTrigger(OpeningTriggerAction.openReader(target, type))
            }
        }
        if (OpeningDecider.decideOpeningRoute(session.context, session.mediator, openingType, reader, openOverNetwork, null)) {
            controller.openWithTrigger(OpeningTriggerAction.openReader(reader, openingType))
        }
    }
}
