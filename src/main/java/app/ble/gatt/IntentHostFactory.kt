/*
 * A function object that creates a new IntentHandler, typed as IntentHost, each time it is
 * invoked.
 */
package app.ble.gatt

object IntentHostFactory : () -> IntentHost {
    override fun invoke(): IntentHost {
        return IntentHandler()
    }
}
