package app.ble.gatt

import android.content.Context
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration

/** Starts the reader controller's peripheral role with the given context and configuration (on the BLE queue). */
internal class ConnectTask(
    private val controller: BleReaderController,
    private val context: Context,
    private val configuration: ScanConfiguration,
) : Runnable {
    override fun run() {
        controller.connect(context, configuration)
    }
}
