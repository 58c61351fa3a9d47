/*
 * Wraps one reader-opening request as a Runnable. run() builds an openReader trigger action from
 * the stored reader and opening type and hands it to the controller.
 */
package app.ble.gatt

import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction
import com.assaabloy.mobilekeys.api.ble.OpeningType
import com.assaabloy.mobilekeys.api.ble.Reader

class OpenReaderTask(
    @JvmField val controller: BleOpeningController, @JvmField val reader: Reader, @JvmField val openingType: OpeningType
): Runnable {

    override fun run() {
        controller.openWithTrigger(OpeningTriggerAction.openReader(reader, openingType))
    }
}
