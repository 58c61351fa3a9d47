package app.ble.gatt

import android.os.Handler

/**
 * Creates a new [Handler].
 */
object HandlerFactory : () -> Handler {
    override fun invoke(): Handler {
        return Handler()
    }
}
