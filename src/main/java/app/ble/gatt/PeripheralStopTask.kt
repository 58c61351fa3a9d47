package app.ble.gatt

/** Stops the reader controller's peripheral role, then runs [onReady] (on the BLE queue). */
internal class PeripheralStopTask(
    private val controller: BleReaderController,
    private val onReady: (() -> Unit)?,
) : Runnable {
    override fun run() {
        controller.shutdown(onReady)
    }
}
