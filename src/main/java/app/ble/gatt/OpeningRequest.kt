/*
 * Immutable value grouping the device, trigger action and reader for one opening.
 */
package app.ble.gatt

import com.assaabloy.mobilekeys.api.ble.Device
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction
import com.assaabloy.mobilekeys.api.ble.Reader

data class OpeningRequest(
    val device: Device,
    val action: OpeningTriggerAction,
    val reader: Reader,
)
