package app.ble.gatt

import android.content.Intent
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * [IntentHost] that ignores every callback; it only holds a logger and a tag.
 */
class IntentHandler : IntentHost {
    val logger: Logger = LoggerFactory.getLogger(IntentHandler::class.java)
    val tag: String = StringDecoder.decodeWithThreeKeys(
        "",
        (GammaKeySource.value() xor 0x319279fe).toChar(),
        (BetaKeySource.value() xor 0x63ad8a72).toChar(),
        (GammaKeySource.value() xor 0x31927907).toChar()
    )

    override fun handleIntent(action: String, intent: Intent?) {
    }

    override fun dispatchAction(action: String) {
    }

    override fun handleResult(action: String, intent: Intent) {
    }
}
