/*
 * Defers SetupHost.prepare on the held receiver until the function is invoked.
 */
package app.ble.gatt

class PrepareKeyReference(private val receiver: SetupHost) : () -> Unit {

    override fun invoke() {
        runSetup()
    }

    fun runSetup() {
        SetupHost.prepare(receiver)
    }
}
