package app.ble.gatt

import com.assaabloy.mobilekeys.api.MobileKeysCallback

/** A migration run whose end is told to the caller's [callback]. */
class CallbackTask(val callback: MobileKeysCallback) : MigrationResult {
    override fun isDone(): Boolean = false
}
