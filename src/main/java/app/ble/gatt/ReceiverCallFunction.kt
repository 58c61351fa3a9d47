/*
 * Wraps a MobileKeyHceService so that invoking it as a no-argument function calls
 * MobileKeyHceService.forwardToReceiver with that service.
 */
package app.ble.gatt

class ReceiverCallFunction(
    private val receiver: MobileKeyHceService
) : () -> Unit {

    override fun invoke() {
        MobileKeyHceService.forwardToReceiver(receiver)
    }
}
