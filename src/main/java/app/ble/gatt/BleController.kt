/*
 * Runs BLE reader communication in two roles, chosen by the scan configuration's Bluetooth mode: a
 * central-role BleOpeningController (facade) and a peripheral-role BleReaderController.
 * initializeFor builds the controllers a mode needs, startMode and applyMode start them, and
 * stopAndAwait winds them down; refreshMode and onReset chain these steps after a mode change.
 * Mode changes, screen on/off events and device activity callbacks all read the live mode. In DUAL
 * mode they switch the peripheral controller between scanning and connecting, depending on whether
 * NFC host card emulation can be used instead. Each use of the two lateinit controllers is guarded
 * by an isInitialized check, so those calls are skipped before initializeFor runs.
 */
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
    val connectionFactory: ReaderConnectionFactory,
    private val mobileKeys: MobileKeys
) : DeviceReporter,
    BluetoothModeRelay.ModeListener,
    ScreenOnOffReceiver.ScreenOnOffListener {
    /**
     * Replaced by a new instance whenever initializeFor runs for a mode with the peripheral role.
     */
    internal lateinit var readerController: BleReaderController
    /**
     * Replaced by a new instance whenever initializeFor runs for a mode with the central role.
     */
    internal lateinit var facade: BleOpeningController
    /**
     * Created and registered only when the peripheral role is initialized while the live mode is
     * DUAL; stopAndAwait unregisters it.
     */
    private var screenReceiver: ScreenOnOffReceiver? = null
    /**
     * The same holder is passed to every reader controller built by createReaderController, so
     * replacement controllers share one cache provider.
     */
    private val sessionRef = SessionRef()

    /**
     * cache() returns whatever callback holds at the moment of the call, so a later assignment is
     * seen by controllers already holding this object.
     */
    data class SessionRef(var callback: ReaderCacheHolder? = null) : ReaderCacheHolder.Provider { override fun cache() = callback }

    private fun attemptNfcWithScreenOff() = nfcParameters().attemptNfcWithScreenOff()

    /**
     * Read from the global MobileKeysApi instance on every call, not from the mobileKeys
     * constructor argument.
     */
    fun nfcParameters(): NfcParameters = MobileKeysApi.getInstance()
        .readerConnectionController
        .nfcParameters

    private fun canAttemptNfc() = nfcParameters().attemptNfcPredicate().attemptNfc()

    private fun currentMode() = scanConfiguration.bluetoothMode()

    fun createFacade(
        factory: ReaderConnectionFactory,
        keys: MobileKeys
    ) = BleOpeningController(
        factory,
        this,
        KeysSessionSource(false)
    )

    fun createReaderController(
        factory: ReaderConnectionFactory,
        keys: MobileKeys
    ) = BleReaderController(
        factory,
        KeysSessionSource(false),
        SecureChannel(
            keys,
            SessionListener.DEFAULT
        ),
        sessionRef
    )

    /**
     * Applies in DUAL mode only, with NFC enabled and allowed but not allowed with the screen off,
     * the reader not dual-ready and the facade session active. The peripheral controller then
     * falls back to BLE: it starts connecting if its context has not started, then restarts
     * scanning if hasContextStarted reports false.
     */
    override fun onScreenOff() {
        if (currentMode() != BluetoothMode.DUAL) return
        val needsReader = ::readerController.isInitialized &&
            ::facade.isInitialized &&
            !readerController.isDualReady() &&
            NfcSupportHelper.isNfcHceEnabled(context) &&
            canAttemptNfc()
        if (!needsReader || attemptNfcWithScreenOff()) return
        if (!facade.isSessionActive()) return
        if (!readerController.isContextStarted()) {
            readerController.startConnecting(context, scanConfiguration)
        }
        if (!readerController.hasContextStarted()) {
            readerController.restartScan()
        }
    }

    /**
     * With the screen on in DUAL mode and NFC usable, peripheral scanning resumes.
     */
    override fun onScreenOn() {
        if (currentMode() == BluetoothMode.DUAL &&
            ::readerController.isInitialized &&
            NfcSupportHelper.isNfcHceEnabled(context) &&
            canAttemptNfc()
        ) {
            readerController.startScan()
        }
    }

    override fun onFirstDevice() {}

    fun stopAndAwait(
        mode: BluetoothMode = currentMode(),
        updateConfiguration: Boolean = true,
        function: (() -> Unit)? = null
    ) {
        screenReceiver?.unRegister()
        if (updateConfiguration) scanConfiguration.clearModeListener()

        // One permit per active Bluetooth role
        val workerCount = listOf(mode.peripheral, mode.central).count { it }
        // For example, DUAL sets both roles and gives 2 permits, while CENTRAL or PERIPHERAL gives
        // 1. Each branch below takes at most one permit, so acquire never blocks here, and a role
        // whose controller is not initialized leaves its permit free.
        val semaphore = Semaphore(workerCount)

        if (mode.central && ::facade.isInitialized) {
            semaphore.acquire()
            facade.runWithCallback(SemaphoreReleaser(semaphore))
        }

        if (mode.peripheral && ::readerController.isInitialized) {
            semaphore.acquire()
            readerController.startScan(SemaphoreReleaser(semaphore))
        }

        // The function is not called here: it goes with the semaphore and permit count into a
        // SemaphoreTask handed to ServiceLoader.execute.
        if (function != null) {
            ServiceLoader.execute(
                SemaphoreTask(this, semaphore, workerCount, function)
            )
        }
    }

    /**
     * Uses the same connect-then-restart fallback as onScreenOff, but only when NFC cannot serve:
     * HCE is off, the predicate refuses, or screen-off NFC is disallowed while the device is not
     * interactive.
     */
    override fun onInactive() {
        if (currentMode() != BluetoothMode.DUAL) return
        if (::readerController.isInitialized && !readerController.isDualReady() &&
            (!NfcSupportHelper.isNfcHceEnabled(context) ||
                !canAttemptNfc() ||
                (!attemptNfcWithScreenOff() && !DeviceState.isInteractive(context)))
        ) {
            if (!readerController.isContextStarted()) {
                readerController.startConnecting(context, scanConfiguration)
            }
            if (!readerController.hasContextStarted()) {
                readerController.restartScan()
            }
        }
    }

    /**
     * The reader controller starts connecting only in pure PERIPHERAL mode; in DUAL this is left
     * to the screen and activity callbacks.
     */
    fun startMode(mode: BluetoothMode) {
        if (mode.central && ::facade.isInitialized) {
            facade.startScan(context, scanConfiguration)
        }
        if (mode.peripheral && mode == BluetoothMode.PERIPHERAL && ::readerController.isInitialized) {
            readerController.startConnecting(context, scanConfiguration)
        }
    }

    override fun onEmpty() {
        if (currentMode() == BluetoothMode.DUAL &&
            ::readerController.isInitialized &&
            readerController.isDualReady()
        ) {
            readerController.startScan()
        }
    }

    /**
     * Moving from CENTRAL to DUAL adds only the peripheral role and starts it once the connection
     * factory invokes the registered callback. Moving from DUAL to CENTRAL stops only the
     * peripheral role.
     */
    override fun onModeChanged(oldMode: BluetoothMode, newMode: BluetoothMode) {
        if (oldMode == newMode) return
        if (oldMode == BluetoothMode.CENTRAL && newMode == BluetoothMode.DUAL) {
            initializeFor(BluetoothMode.PERIPHERAL)
            connectionFactory.register { startMode(BluetoothMode.PERIPHERAL) }
            return
        }
        if (oldMode == BluetoothMode.DUAL && newMode == BluetoothMode.CENTRAL) {
            // false keeps the mode listener registered, since the facade keeps running.
            stopAndAwait(BluetoothMode.PERIPHERAL, false)
            return
        }
        // The order matters: stopping with the old mode clears the listener, refreshMode builds
        // and starts the new mode's controllers, and onReset re-registers the listener through
        // applyMode.
        stopAndAwait(oldMode)
        refreshMode()
        onReset()
    }

    fun applyMode(
        mode: BluetoothMode = currentMode(),
        updateConfiguration: Boolean = true
    ) {
        if (updateConfiguration) {
            scanConfiguration.setModeListener(this)
        }
        // DUAL counts as central, so only the facade branch runs for it.
        if (mode.central) {
            if (::facade.isInitialized) facade.startListening()
        } else if (::readerController.isInitialized) {
            readerController.restartScan()
        }
    }

    fun onSearchEnded() {}

    /**
     * Activity stops the facade's scan; the peripheral controller scans in DUAL and stops scanning
     * otherwise.
     */
    override fun onActive() {
        if (currentMode().central && ::facade.isInitialized) {
            facade.stopScanning()
        }
        if (currentMode().peripheral && ::readerController.isInitialized) {
            if (currentMode() == BluetoothMode.DUAL) {
                readerController.startScan()
            } else {
                readerController.stopScan()
            }
        }
    }

    fun refreshMode() {
        val mode = currentMode()
        initializeFor(mode)
        val currentMode = currentMode()
        startMode(currentMode)
    }

    /**
     * Each call builds fresh controllers for the roles in mode.
     */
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

    override fun onReset() {
        applyMode(currentMode(), true)
    }
}
