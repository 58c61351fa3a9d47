package app.ble.gatt

/** Restarts the reader controller's peripheral role (on the BLE queue). */
internal class ScanRestartTask(private val controller: BleReaderController) : Runnable {
    override fun run() {
        controller.restart()
    }
}
