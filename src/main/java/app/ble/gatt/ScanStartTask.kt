/*
 * Performs one complete scan start for a PropertyHolderB. It resets and reconfigures the holder,
 * builds the callbacks and a scan task from the SDK's current scan configuration, starts the task,
 * and then registers the state receivers. Every result is written back through the holder's static
 * accessors, in a fixed order.
 */
package app.ble.gatt

import android.content.Context
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.ble.BluetoothStateChangeReceiver
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration

/** Resets the controller, starts a scan with the given configuration and registers the state receivers. */
internal class ScanStartTask(
    private val bleReaderController: PropertyHolderB,
    private val context: Context,
    private val scanConfiguration: ScanConfiguration
) : Runnable {
    override fun run() {
        // The reset happens before the context, the scanning flag and the configuration are
        // written, so those writes come after it.
        PropertyHolderB.resetState(bleReaderController)
        PropertyHolderB.attachContext(bleReaderController, context)
        PropertyHolderB.setScanning(bleReaderController, false)
        PropertyHolderB.applyConfiguration(bleReaderController, scanConfiguration)

        val api = MobileKeysApi.getInstance()
        val controller = api.getReaderConnectionController()
        val ctx = context
        // Only the keys of the lock service code UUID map are kept, and an empty map gives
        // ReaderKeyCallback an empty list.
        val keys = controller.getScanConfiguration().lockServiceCodeUuids().keys.toList()
        val keyCallback = ReaderKeyCallback(keys)
        PropertyHolderB.bindKeys(bleReaderController, keyCallback)
        // contextOf and scannerOf are read after attachContext and applyConfiguration have run
        // above.
        PropertyHolderB.setFactoryResult(
            bleReaderController,
            ScanTaskFactory.create(
                ctx,
                PropertyHolderB.contextOf(bleReaderController),
                PropertyHolderB.scannerOf(bleReaderController),
                scanConfiguration,
                bleReaderController
            )
        )

        // If the holder has no extension, this throws NullPointerException, and no scan task is
        // created or started.
        val sink = PropertyHolderB.extensionOf(bleReaderController)!!
        PropertyHolderB.setDeviceCallback(
            bleReaderController,
            DeviceCallback(sink.getEventSink())
        )

        val scanTask = PropertyHolderB.scanBuilderOf(bleReaderController).configure(
            PropertyHolderB.contextOf(bleReaderController),
            ctx,
            bleReaderController,
            PropertyHolderB.scannerOf(bleReaderController)
        )
        // The task is started before it is stored in the holder, and both receivers are registered
        // only after that.
        scanTask.start()
        PropertyHolderB.setScanTask(bleReaderController, scanTask)

        // Each receiver calls register inside apply, so it is already registered when it is
        // stored.
        PropertyHolderB.setAdapterReceiver(
            bleReaderController,
            AdapterStateReceiver(ctx, bleReaderController).apply { register() }
        )
        PropertyHolderB.setBluetoothReceiver(
            bleReaderController,
            BluetoothStateChangeReceiver(bleReaderController, ctx).apply { register() }
        )
    }
}
