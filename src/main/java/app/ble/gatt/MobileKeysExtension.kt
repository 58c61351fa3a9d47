package app.ble.gatt

import com.assaabloy.mobilekeys.api.MobileKeys

// The engine's own side of the key store: where its events are tracked.
interface MobileKeysExtension : MobileKeys {
    fun getEventTracker(): EventTracker
}
