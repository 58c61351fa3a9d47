package app.ble.gatt

import android.content.Context
import com.assaabloy.mobilekeys.api.MobileKeys
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.ble.BluetoothMode
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration
import com.assaabloy.mobilekeys.api.ble.util.ScreenOnOffReceiver
import com.assaabloy.mobilekeys.api.hce.NfcParameters
import com.assaabloy.mobilekeys.api.hce.NfcSupportHelper
import java.util.concurrent.Semaphore

class BleController(
    private val context: Context,
    private val scanConfiguration: ScanConfiguration,
    private val connectionFactory: ReaderConnectionFactory,
    private val mobileKeys: MobileKeys
) : DeviceReporter,
    BluetoothModeRelay.ModeListener,
    ScreenOnOffReceiver.ScreenOnOffListener {
    private lateinit var readerController: BleReaderController
    private lateinit var facade: BleFacade
    private var screenReceiver: ScreenOnOffReceiver? = null
    private val sessionRef = SessionRef()

    data class SessionRef(var callback: SessionCallback? = null)

    private fun attemptNfcWithScreenOff() = nfcParameters().attemptNfcWithScreenOff()

    fun nfcParameters(): NfcParameters = MobileKeysApi.getInstance()
        .readerConnectionController
        .nfcParameters

    private fun canAttemptNfc() = nfcParameters().attemptNfcPredicate().attemptNfc()

    private fun currentMode() = scanConfiguration.bluetoothMode()

    fun createFacade(
        factory: ReaderConnectionFactory,
        keys: MobileKeys
    ) = BleFacade(
        factory,
        this,
        ReportTask(),
        SessionConfig(),
        KeysSessionSource(false),
        SecureChannel(
            keys,
            SessionListener.DEFAULT
        ),
        sessionRef
    )

    fun createReaderController(
        factory: ReaderConnectionFactory,
        keys: MobileKeys
    ) = BleReaderController(
        factory,
        ReaderHandle(),
        KeysSessionSource(false),
        SecureChannel(
            keys,
            SessionListener.DEFAULT
        ),
        sessionRef
    )

    override fun onScreenOff() {
        if (currentMode() != BluetoothMode.DUAL) return
        val needsReader = ::readerController.isInitialized &&
            ::facade.isInitialized &&
            !readerController.isStopped() &&
            NfcSupportHelper.isNfcHceEnabled(context) &&
            canAttemptNfc()
        if (!needsReader || attemptNfcWithScreenOff()) return
        if (!facade.isSearching()) return
        if (!readerController.isStarted()) {
            readerController.start(context, scanConfiguration)
        }
        if (!readerController.isListening()) {
            readerController.stop()
        }
    }

    override fun onScreenOn() {
        if (currentMode() == BluetoothMode.DUAL &&
            ::readerController.isInitialized &&
            NfcSupportHelper.isNfcHceEnabled(context) &&
            canAttemptNfc()
        ) {
            readerController.stopWith()
        }
    }

    override fun onDeviceFound() {}

    fun stopAndAwait(
        mode: BluetoothMode = currentMode(),
        updateConfiguration: Boolean = true,
        function: (() -> Unit)? = null
    ) {
        screenReceiver?.unRegister()
        if (updateConfiguration) scanConfiguration.Н041DННН041D041D()

        // One permit per active Bluetooth role
        val workerCount = listOf(mode.peripheral, mode.central).count { it }
        val semaphore = Semaphore(workerCount)

        if (mode.central && ::facade.isInitialized) {
            semaphore.acquire()
            facade.addTask(SemaphoreReleaser(semaphore))
        }

        if (mode.peripheral && ::readerController.isInitialized) {
            semaphore.acquire()
            readerController.awaitWith(SemaphoreTask(semaphore))
        }

        if (function != null) {
            ServiceLoader.post(
                CompletionTask(this, semaphore, workerCount, function)
            )
        }
    }

    override fun onBluetoothOff() {
        if (currentMode() != BluetoothMode.DUAL) return
        if (::readerController.isInitialized && !readerController.isStopped() &&
            (!NfcSupportHelper.isNfcHceEnabled(context) ||
                !canAttemptNfc() ||
                (!attemptNfcWithScreenOff() && !DeviceState.isBusy(context)))
        ) {
            if (!readerController.isStarted()) {
                readerController.start(context, scanConfiguration)
            }
            if (!readerController.isListening()) {
                readerController.stop()
            }
        }
    }

    fun startMode(mode: BluetoothMode) {
        if (mode.central && ::facade.isInitialized) {
            facade.startScan(context, scanConfiguration)
        }
        if (mode.peripheral && mode == BluetoothMode.PERIPHERAL && ::readerController.isInitialized) {
            readerController.start(context, scanConfiguration)
        }
    }

    override fun onScanStopped() {
        if (currentMode() == BluetoothMode.DUAL &&
            ::readerController.isInitialized &&
            readerController.isStopped()
        ) {
            readerController.stopWith()
        }
    }

    override fun onModeChanged(oldMode: BluetoothMode, newMode: BluetoothMode) {
        if (oldMode == newMode) return
        if (oldMode == BluetoothMode.CENTRAL && newMode == BluetoothMode.DUAL) {
            initializeFor(BluetoothMode.PERIPHERAL)
            connectionFactory.register(ModeRelayListener(this))
            return
        }
        if (oldMode == BluetoothMode.DUAL && newMode == BluetoothMode.CENTRAL) {
            stopAndAwait(BluetoothMode.PERIPHERAL, false)
            return
        }
        stopAndAwait(oldMode)
        refreshMode()
        resetMode()
    }

    fun applyMode(
        mode: BluetoothMode = currentMode(),
        updateConfiguration: Boolean = true
    ) {
        if (updateConfiguration) {
            scanConfiguration.ННННН041D041D(this)
        }
        if (mode.central) {
            if (::facade.isInitialized) facade.stopSearch()
        } else if (::readerController.isInitialized) {
            readerController.stop()
        }
    }

    override fun onSearchEnded() {}

    override fun onReconnect() {
        if (currentMode().central && ::facade.isInitialized) {
            facade.stopScanning()
        }
        if (currentMode().peripheral && ::readerController.isInitialized) {
            if (currentMode() == BluetoothMode.DUAL) {
                readerController.stopWith()
            } else {
                readerController.pause()
            }
        }
    }

    fun refreshMode() {
        val mode = currentMode()
        initializeFor(mode)
        val currentMode = currentMode()
        startMode(currentMode)
    }

    fun initializeFor(mode: BluetoothMode) {
        if (mode.central) {
            facade = createFacade(connectionFactory, mobileKeys)
        }
        if (mode.peripheral) {
            readerController = createReaderController(connectionFactory, mobileKeys)
            if (currentMode() == BluetoothMode.DUAL) {
                screenReceiver = ScreenOnOffReceiver(this, context).also { it.register() }
            }
        }
    }

    fun resetMode() {
        applyMode(currentMode(), true)
    }
}
