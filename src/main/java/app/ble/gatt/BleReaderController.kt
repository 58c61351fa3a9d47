/*
 * Routes BLE reader events between the Bluetooth stack, the keys SDK and the app's event bus.
 * Public calls such as startConnecting, restartScan and startScan only post tasks to the
 * connectionFactory queue, and the internal connect, restart and shutdown methods do the state
 * changes when those tasks run. onOpeningTrigger creates an OpeningSession. Later fragment, state,
 * EOT, error and timeout callbacks add to that session's report and post open, close or fail
 * events through EventRegistry. connect must run before any opening or event callback, because
 * those use appContext with !! and the lateinit apduTransport.
 */
package app.ble.gatt

import android.content.Context
import com.assaabloy.mobilekeys.api.MobileKeys
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.ble.BleSessionReport
import com.assaabloy.mobilekeys.api.ble.BluetoothMode
import com.assaabloy.mobilekeys.api.ble.BluetoothStateChangeReceiver
import com.assaabloy.mobilekeys.api.ble.Device
import com.assaabloy.mobilekeys.api.ble.OpeningResult
import com.assaabloy.mobilekeys.api.ble.OpeningStatus
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction
import com.assaabloy.mobilekeys.api.ble.OpeningType
import com.assaabloy.mobilekeys.api.ble.Reader
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration
import com.assaabloy.mobilekeys.api.ble.SessionState
import com.assaabloy.mobilekeys.api.hce.NfcParameters
import com.assaabloy.mobilekeys.api.hce.NfcSupportHelper
import java.util.Locale
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * BLE reader controller.
 */
class BleReaderController(
    private val connectionFactory: ReaderConnectionFactory,
    private val keysSessionSource: KeysSessionSource,
    private val retryPolicy: ReaderRetryPolicy,
    private val cacheProvider: ReaderCacheHolder.Provider,
) : ReaderSessionListener,
    ReaderConnectionListener,
    BleModeListener,
    ReaderRetryListener,
    EventRegistry.Listener,
    BluetoothStateChangeReceiver.BluetoothStateChangedListener {

    private val logger: Logger = LoggerFactory.getLogger(BleReaderController::class.java)!!

    /**
     * Set only in connect. Every event-posting callback dereferences it with !!, so a callback
     * that arrives before connect throws.
     */
    private var appContext: Context? = null
    /**
     * Its bluetoothMode decides Bluetooth state handling, address filtering and reader selection.
     * While it is null, no DUAL or PERIPHERAL branch is taken, and onAddressCheck accepts every
     * address.
     */
    private var scanConfiguration: ScanConfiguration? = null

    private var peripheralHandle: PeripheralHandle? = null

    private var deviceCache: DeviceCache<*>? = null
    private var scanner: LollipopBleScanner? = null

    /**
     * Created in connect. onOpeningTrigger and onEotReceived throw
     * UninitializedPropertyAccessException if they run before it exists.
     */
    private lateinit var apduTransport: ApduTransport

    private var eventRegistry: EventRegistry? = null

    /**
     * The opening in progress, replaced by each accepted trigger. Callbacks that need it return
     * quietly when it is null.
     */
    internal var session: OpeningSession? = null

    /**
     * Raised by restartScan only while the queue is idle, and cleared by restart and shutdown.
     */
    private var restartRequested: Boolean = false
    /**
     * True after connect or restart and false after shutdown. onSessionError re-queues a scan only
     * while it is set.
     */
    private var scanStarted: Boolean = false
    private var contextStarted: Boolean = false
    private var stateReceiver: BluetoothStateChangeReceiver? = null

    private var startTime: Long = 0L
    private var onReady: (() -> Unit)? = null

    /**
     * Ties the triggering GATT device to its action and report. onSessionError compares the device
     * by reference to decide whether an error belongs to this opening.
     */
    data class OpeningSession(
        val device: Device,
        val action: OpeningTriggerAction,
        val report: BleSessionReport,
    )

    /**
     * Casts unconditionally, so this throws ClassCastException if the SDK instance is not
     * MobileKeysInternal.
     */
    private fun keysApiStrict(): ReaderSessionRegistry {
        return (mobileKeys() as MobileKeysInternal).sessionRegistry()
    }

    private fun nfcParameters(): NfcParameters {
        val controller = MobileKeysApi.getInstance().readerConnectionController
        return controller.nfcParameters
    }

    private fun isNfcAvailable(): Boolean {
        return nfcParameters().attemptNfcPredicate().attemptNfc()
    }

    private fun mobileKeys(): MobileKeys {
        return MobileKeysApi.getInstance().mobileKeys
    }

    /**
     * Returns false when there is no cache or the cache has no reader list. Otherwise it keeps
     * only enhanced-tap readers and returns true if none remain or all of them prefer NFC tap. For
     * example, two enhanced-tap readers where one does not prefer NFC give false.
     */
    private fun hasEnhancedTapReader(): Boolean {
        val cache = cacheProvider.cache() ?: return false
        val readers = cache.readers()
            ?.filter { it.isEnhancedTapSupported() }
            ?: return false
        return readers.isEmpty() || readers.all { it.isNfcTapPreferred() }
    }

    /**
     * Unlike the cast in connect, a non-matching instance yields null here instead of throwing.
     */
    private fun keysApi(): MobileKeysExtension? {
        return mobileKeys() as? MobileKeysExtension
    }

    override fun onBluetoothEnabled() {
        // Only peripheral mode resumes scanning and the peripheral role. DUAL mode waits for an
        // explicit start.
        if (scanConfiguration?.bluetoothMode() == BluetoothMode.PERIPHERAL) {
            deviceCache?.startScanning()
            peripheralHandle?.restart()
        }
    }

    override fun onBluetoothDisabled() {
        // no-op
    }

    override fun onBluetoothDisabling() {
        val configuration = scanConfiguration
        when {
            // In DUAL mode this only queues a PeripheralStopTask; nothing is cleared on this
            // thread.
            configuration?.bluetoothMode() == BluetoothMode.DUAL -> startScan()
            scanConfiguration?.bluetoothMode() == BluetoothMode.PERIPHERAL -> {
                deviceCache?.clear()
                peripheralHandle?.stop()
            }
        }
    }

    override fun onReaderConnectionOpened(reader: Reader, openingType: OpeningType) {
        val event = ReaderConnectionEvent.connectionOpened(reader, openingType)
        EventRegistry.getInstance(appContext!!).post(event)
    }

    override fun onReaderConnectionClosed(reader: Reader?, openingResult: OpeningResult) {
        val event = ReaderConnectionEvent.connectionClosed(reader, openingResult)
        EventRegistry.getInstance(appContext!!).post(event)
    }

    override fun onReaderConnectionFailed(reader: Reader?, openingType: OpeningType?, status: OpeningStatus) {
        val event = ReaderConnectionEvent.connectionFailed(reader, openingType, status)
        EventRegistry.getInstance(appContext!!).post(event)
    }

    override fun onDeviceFound() {
        // no-op
    }

    override fun onFragmentSending(fragment: ByteArray) {
        session?.let { current ->
            current.report.sendingFragment(fragment)
        }
    }

    override fun onFragmentReceived(fragment: ByteArray) {
        session?.let { current ->
            current.report.fragmentReceived(fragment)
        }
    }

    override fun onEotReceived(eot: ByteArray) {
        val current = session ?: return
        // The EOT bytes are parsed once, and their status picks the path. SUCCESS posts a close
        // event carrying the detail, and any other status posts a failure with that status.
        val report = ResponseFrame(eot)
        current.report.onEotReceived(report.status())
        if (report.status() == OpeningStatus.SUCCESS) {
            onReaderConnectionClosed(
                current.action.reader(),
                OpeningResult(report.status(), report.detail(), current.action.openingType()),
            )
        } else {
            onReaderConnectionFailed(
                current.action.reader(),
                current.action.openingType(),
                report.status(),
            )
        }
        // Runs on both paths, so the transport is reset whatever the outcome.
        apduTransport.reset()
    }

    override fun onConnectionStarted() {
        // no-op
    }

    override fun onConnectionStopped() {
        // no-op
    }

    override fun onConnectionFinished() {
        // no-op
    }

    override fun onAddressCheck(address: String): Boolean {
        val configuration = scanConfiguration
        // Filtering applies only in DUAL mode. There, an address passes only if the cache holds a
        // reader for it that supports enhanced tap, and an unknown address is rejected.
        if (configuration?.bluetoothMode() != BluetoothMode.DUAL) {
            return true
        }
        val reader = cacheProvider.cache()?.findReader(address)
        return reader?.isEnhancedTapSupported() == true
    }

    override fun onScanFailed() {
        // no-op
    }

    fun hasContextStarted(): Boolean = restartRequested

    fun isContextStarted(): Boolean = contextStarted

    /**
     * False when no peripheral handle exists.
     */
    fun isDualReady(): Boolean = peripheralHandle?.isReady() == true

    /**
     * Runs directly on the caller's thread and is not queued. It also leaves the scan flags
     * unchanged.
     */
    fun stopScan() {
        deviceCache?.clear()
        peripheralHandle?.stopScanning()
    }

    fun startConnecting(
        context: Context,
        configuration: ScanConfiguration,
    ) {
        // The flag is raised on the caller's thread only when the queue is idle. connect itself
        // never sets it.
        if (!connectionFactory.isRunning()) {
            contextStarted = true
        }
        connectionFactory.post(ConnectTask(this, context, configuration))
    }

    fun restartScan() {
        if (!connectionFactory.isRunning()) {
            restartRequested = true
        }
        connectionFactory.post(ScanRestartTask(this))
    }

    /**
     * Despite its name, this queues a PeripheralStopTask with the optional callback.
     */
    fun startScan(onReady: (() -> Unit)? = null) {
        connectionFactory.post(PeripheralStopTask(this, onReady))
    }

    // Run on the BLE queue by ConnectTask: takes the context and configuration and listens to Bluetooth.
    internal fun connect(context: Context, configuration: ScanConfiguration) {
        appContext = context
        scanConfiguration = configuration
        eventRegistry = EventRegistry.getInstance(context)
        // Needs the SDK instance to be a MobileKeysExtension, and throws ClassCastException
        // otherwise.
        apduTransport = ApduTransport((mobileKeys() as MobileKeysExtension).getEventTracker())
        // The receiver is registered here and unregistered in shutdown. Calling connect twice
        // without a shutdown replaces the reference without unregistering the first receiver.
        stateReceiver = BluetoothStateChangeReceiver(this, context).apply { register() }
        scanStarted = true
    }

    // Run on the BLE queue by ScanRestartTask.
    internal fun restart() {
        restartRequested = false
        deviceCache?.restartScanning()
        peripheralHandle?.restart()
        scanStarted = true
    }

    // Run on the BLE queue by PeripheralStopTask: stops the role, then tells [ready].
    internal fun shutdown(ready: (() -> Unit)?) {
        // All three flags are cleared, so hasContextStarted, isContextStarted and the error-driven
        // rescan in onSessionError all read false afterwards.
        scanStarted = false
        contextStarted = false
        restartRequested = false
        deviceCache?.clear()
        peripheralHandle?.stop()
        stateReceiver?.unRegister()
        stateReceiver = null
        onReady = ready
        // The callback runs synchronously on the queue thread, at most once. The reference is then
        // dropped so it is not kept.
        onReady?.invoke()
        onReady = null
    }

    override fun onReaderSelected() {
        val configuration = scanConfiguration
        // All four checks must pass: DUAL mode, NFC HCE enabled, the NFC predicate allowing an
        // attempt, and hasEnhancedTapReader. Only then is a stop task queued.
        if (configuration?.bluetoothMode() == BluetoothMode.DUAL &&
            NfcSupportHelper.isNfcHceEnabled(appContext) &&
            isNfcAvailable() &&
            hasEnhancedTapReader()
        ) {
            startScan(null)
        }
    }

    override fun onOpeningTrigger(device: GattDevice): ConnectionHandle? {
        // Devices not in the session registry are ignored and get no handle.
        if (!keysApiStrict().contains(device)) {
            return null
        }
        // A cached reader is used when one exists. Otherwise a reader is built from the device's
        // address, name and the configured default vendor data, and that fallback throws if
        // connect has not run.
        val reader: Reader = cacheProvider.cache()?.findReader(device.address())
            ?: DiscoveredReader(device.address(), device.name, DeviceLookup(scanConfiguration!!.defaultAdvertisementVendorData()))

        val action = OpeningTriggerAction.openReader(reader, OpeningType.PROXIMITY_ENHANCED)
        val report = BleSessionReport(action)
        // The session is stored before the transport starts and before the opened event is posted,
        // so fragments and state callbacks that follow find it.
        session = OpeningSession(device, action, report)
        apduTransport.start()
        device.address()
        onReaderConnectionOpened(action.reader(), action.openingType())

        // Returns null when the key session source gives no connection. Otherwise the connection
        // is tracked against this device.
        return keysSessionSource.open(scanner, this, connectionFactory, retryPolicy)?.let { DeviceConnections.track(device, it) }
    }

    override fun onSessionStarted() {
        // no-op
    }

    override fun onSessionStopped() {
        // no-op
    }

    override fun onSessionState(sessionState: SessionState) {
        val current = session ?: return
        if (sessionState == SessionState.CLOSED) {
            current.report.onClose()
        } else {
            // Non-closed states are logged with a readable form of the enum name after a decoded
            // prefix; for example, a name like AB_CD becomes "Ab cd".
            val name = sessionState.name
            val first = name[0].uppercaseChar()
            val rest = name.substring(1).lowercase(Locale.getDefault()).replace('_', ' ')
            current.report.logEvent(
                StringDecoder.decode(
                    "",
                    (PrimaryCharMask.value() xor 0x81df2f2f.toInt()).toChar(),
                    (SecondaryCharMask.value() xor 0x31927906).toChar(),
                ) + (first.toString() + rest),
            )
        }
    }

    override fun onSessionDisconnect() {
        // no-op
    }

    override fun onSessionNotify(hyphenPlatform: Int) {
        // no-op
    }

    override fun onSessionError(device: GattDevice?, state: SessionState) {
        // Tracking is released even when there is no current session.
        DeviceConnections.release(device)
        val current = session ?: return
        current.report.onDisconnect(state)
        // Only an error on the session's own device removes it from the registry and, if scanning
        // had started, queues another stop task through startScan.
        if (device === current.device) {
            keysApiStrict().remove(device)
            if (scanStarted) {
                startScan()
            }
        }
    }

    /**
     * Runs with or without a session. Without one, the failure event carries a null reader and
     * null opening type, with status TIMED_OUT.
     */
    override fun onTimeout(timeout: TimeoutEvent, duration: Long) {
        deviceCache?.clear()
        session?.report?.onTimeout(timeout)
        onReaderConnectionFailed(
            session?.action?.reader(),
            session?.action?.openingType(),
            OpeningStatus.TIMED_OUT,
        )
    }

    override fun onSessionCleanup() {
        // no-op
    }

    override fun onSessionNoop() {
        // no-op
    }
}
