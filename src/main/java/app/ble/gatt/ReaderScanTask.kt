/*
 * Runs one setup pass for a BLE reader scan. It builds the GATT session, device cache, trigger,
 * APDU transport and scanner from the controller and one ScanConfiguration, and starts the
 * scanner. It then stores them all on the controller as its scanning state. Only after that does
 * it open the controller from its initial state and register the reader.
 */
package app.ble.gatt

import android.content.Context
import android.content.IntentFilter

import com.assaabloy.mobilekeys.api.ble.ScanConfiguration

// Builds the scanning components for the given configuration, hands them to the controller as its
// scanning state, then opens the controller and registers it.
class ReaderScanTask(
    private val bleClient: BleOpeningController,
    private val context: Context,
    private val config: ScanConfiguration
) : Runnable {
    override fun run() {
        // One DeviceChecker serves both places: its rules go into the GATT session, and the same
        // instance goes into the scanning state below.
        val deviceChecker = DeviceChecker()
        val gattSession = BleOpeningController.Companion.gattSessionFactory(bleClient).createGattSession(
            context,
            BleOpeningController.Companion.scanExecutor(bleClient),
            config.lockServiceCodeUuids(),
            bleClient,
            config.getReaderConnectionParams(),
            deviceChecker.runRules()
        )
        // The root trigger is created against the controller before the cache and scanner exist;
        // the same getter is read again below for the scanning state.
        config.getRootOpeningTrigger().create(bleClient)

        val deviceCache = bleClient.createSession(
            config,
            BleOpeningController.Companion.scanExecutor(bleClient),
            config.getReaderScanningParams().getSignalFilterCreator()
        )

        val triggerMediator = config.getRootOpeningTrigger()
        val apduTransport = ApduTransport(bleClient.getKeysApi())
        val scanner = BleOpeningController.Companion.scannerFactory(bleClient).createScanner(
            context, BleOpeningController.Companion.scanExecutor(
                bleClient
            ), bleClient, config
        )
        // The scanner starts before the scanning state is handed to the controller, so scanning
        // begins while that state is not yet stored.
        scanner.start()
        StringDecoder.decodeTriple(
            "",
            (0x17f6d916 xor CharTableC.xorPart4()).toChar(),
            (0x81df2f53.toInt() xor CharSourceD.xorPart2()).toChar(),
            (0x17f6d9de xor CharTableC.xorPart4()).toChar()
        )
        bleClient.scanState(
            BleOpeningController.ScanningState(
                deviceChecker, context, deviceCache,
                triggerMediator, apduTransport, config, scanner, gattSession
            )
        )
        // The filter is built but not registered anywhere
        val bFilter = IntentFilter(
            StringDecoder.decodePair(
                "",
                (0x81df2f74.toInt() xor CharSourceD.xorPart2()).toChar(),
                (0x63ad8a3d xor CharTableD.xorPart1()).toChar()
            )
        )
        bFilter.addAction(
            StringDecoder.decodePair(
                "",
                (0x31927902 xor XorKeyA.xorPart3()).toChar(),
                (0x17f6d9df xor CharTableC.xorPart4()).toChar()
            )
        )
        // Opening waits until the scanning state is stored, so the controller leaves its initial
        // state with every component already set, and registration comes last.
        BleOpeningController.Companion.opener(bleClient)
            .open(bleClient.getState().initialState())
        BleOpeningController.Companion.registerReader(bleClient)
    }
}
