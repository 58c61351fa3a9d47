package app.ble.gatt

import android.content.Intent

/**
 * Receives the intents and actions seen by the opening worker (see [IntentHandler]).
 */
interface IntentHost {
    fun handleIntent(action: String, intent: Intent?)

    fun dispatchAction(action: String)

    fun handleResult(action: String, intent: Intent)
}
