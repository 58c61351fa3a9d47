/*
 * Keeps the readers a BLE scan hears, lets the opening trigger mediator decide what each
 * advertisement should open, and drives one GATT opening session at a time to its end.
 * Advertisements enter through onScanResult, which updates the device cache and asks the mediator.
 * A TRIGGER result goes to openWithTrigger, which takes the shared expiring lock, connects the
 * GATT session and starts the APDU transport, while OPEN results are posted as network tasks. The
 * session ends through onDataReceived, onReportTimeout, onReaderDisconnected or the device-aware
 * onSessionStateChanged, each of which records the outcome on the session report. sessionHolder
 * must be set through scanState before nearly every other method runs.
 */
package app.ble.gatt

import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.net.Uri
import android.os.Looper
import com.assaabloy.mobilekeys.api.MobileKeys
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.ble.AutoOpenResult
import com.assaabloy.mobilekeys.api.ble.BleScanner
import com.assaabloy.mobilekeys.api.ble.BleSessionReport
import com.assaabloy.mobilekeys.api.ble.BleSupportHelper
import com.assaabloy.mobilekeys.api.ble.OpeningResult
import com.assaabloy.mobilekeys.api.ble.OpeningStatus
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerMediator
import com.assaabloy.mobilekeys.api.ble.OpeningType
import com.assaabloy.mobilekeys.api.ble.Reader
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.assaabloy.mobilekeys.api.ble.ReaderVisibilityEvent
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration
import com.assaabloy.mobilekeys.api.ble.ScanMode
import com.assaabloy.mobilekeys.api.ble.ScanStateEvent
import com.assaabloy.mobilekeys.api.ble.SessionState
import com.assaabloy.mobilekeys.api.ble.SignalFilterCreator
import com.assaabloy.mobilekeys.api.ble.util.UuidPair
import com.assaabloy.mobilekeys.api.network.NetworkReaderController
import java.util.Locale

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The BLE opening controller: keeps the readers the scan hears, decides the openings, connects to
 * the reader of an opening and follows the session to its end (end of transmission, timeout,
 * disconnection), and reports readers and connections on the event registry.
 */
class BleOpeningController(
    private val eventRegistry: ReaderConnectionFactory,
    private val connectionController: DeviceReporter,
    private val keysSessionSource: KeysSessionSource,
    private val scanExecutor: ScanExecutor = LooperScanExecutor(Looper.getMainLooper()),
    private val gattSessionFactory: GattSessionFactory = GattSessionFactory { context, adapterProvider, uuids, handler, _, priorityMode ->
        GattClient(context, adapterProvider, uuids, handler, ClientSettings(), priorityMode)
    },
    private val scannerFactory: ScannerFactory = ScannerFactory { context, executor, data, config ->
        LollipopBleScanner(context, executor, data, config)
    },
    private val networkController: NetworkReaderController? = null,
) : ScanResultData, BleScanner, ScanController, DeviceReporter, ConnectionManager, GattCallbackHandler,
    ReaderConnectionListener {

    /**
     * Settings that define a scanning session. Only [autoStart] can change after creation.
     */
    data class ScanningState(
        val deviceChecker: DeviceChecker,
        val context: Context,
        val deviceCache: FilteredReaderHandler,
        val mediator: OpeningTriggerMediator,
        val apduTransport: ApduTransport,
        val configuration: ScanConfiguration,
        val scanner: ReaderFilter,
        val gattSession: AbstractGattSession,
        var autoStart: Boolean = false,
    ) {
        /**
         * Returns the current flag, so it reads true once runWithCallback has set autoStart after
         * creation.
         */
        fun initialState(): Boolean = autoStart
    }

    /** Opens the scanning session in its initial state. */
    fun interface Opener {
        /**
         * Called with the session's autoStart flag; a false value leaves scanning stopped.
         */
        fun open(autoStart: Boolean)
    }

    private val logger: Logger = LoggerFactory.getLogger(javaClass)

    // Set only by scanState; reading it earlier throws, which is why runWithCallback checks
    // isInitialized first.
    lateinit var sessionHolder: ScanningState
    // A new report is created for each connection attempt in openWithTrigger, so report callbacks
    // that arrive before the first attempt would throw on this lateinit field.
    private lateinit var sessionReport: BleSessionReport
    // Set only after the GATT connect succeeds and cleared in finishSession; while null, the
    // reader and opening type passed to listeners and the mediator are null too.
    private var triggerAction: OpeningTriggerAction? = null
    private var onStopped: (() -> Unit)? = null

    // Chooses in resetScan between stopping the scan (true) and starting it (false).
    private var scanRequested: Boolean = false
    private var lastAttemptTime: Long = 0

    // Starts scanning only for a true flag; false does nothing.
    private val opener = Opener { autoStart ->
        if (autoStart) {
            startScanning()
        }
    }

    // Looked up from the MobileKeysApi singleton on every access rather than cached.
    val mobileKeys: MobileKeys get() = MobileKeysApi.getInstance().mobileKeys

    // The cast throws if the singleton's keys object is not a MobileKeysImpl; this controller is
    // always the owner passed to the lock.
    private val lock: ExpiringLock
        get() = (mobileKeys as MobileKeysImpl).expiringLock

    // Static accessors let callers outside the class reach the private factories, executor, opener
    // and registerReader.
    companion object {
        @JvmStatic
        fun gattSessionFactory(controller: BleOpeningController): GattSessionFactory = controller.gattSessionFactory

        @JvmStatic
        fun scanExecutor(controller: BleOpeningController): ScanExecutor = controller.scanExecutor

        @JvmStatic
        fun scannerFactory(controller: BleOpeningController): ScannerFactory = controller.scannerFactory

        @JvmStatic
        fun opener(controller: BleOpeningController): Opener = controller.opener

        @JvmStatic
        fun registerReader(controller: BleOpeningController) = controller.registerReader()
    }

    /** Takes the components of a new scanning session. */
    fun scanState(state: ScanningState) {
        // Replaces the whole session; the previous session's scanner and cache are not stopped
        // here.
        sessionHolder = state
    }

    fun getState(): ScanningState = sessionHolder

    override fun getScanConfiguration(): ScanConfiguration = sessionHolder.configuration

    // Releasing first matters: onScanResult ignores advertisements while this controller owns the
    // lock, so a scan restarted with the lock still held would open nothing.
    private fun resetScan() {
        lock.release(this)

        if (scanRequested) {
            stopScan()
        } else {
            startScan()
        }
    }

    private fun startScan() {
        startScanning()
    }

    private fun stopScan() {
        stopScanning()
    }

    // Runs one opening: take the lock, check the GATT session is free, connect, then start the
    // transport and report the connection as opened. The lock stays held only when the connect
    // succeeds; every other path gives it back.
    fun openWithTrigger(action: OpeningTriggerAction) {
        // The message is assembled but never logged
        StringBuilder(
            StringDecoder.decodeExtended(
                "",
                (CipherSalt.salt() xor 0x17f6d9aa).toChar(),
                (CipherMask.mask() xor 0x31927922).toChar(),
                (CipherOffset.offset() xor 0x81df2f22.toInt()).toChar()
            )
        ).append(action.action())
            .append(
                StringDecoder.decode(
                    "",
                    (CipherSeed.seed() xor 0x63ad8ad5).toChar(),
                    (CipherSeed.seed() xor 0x63ad8a3d).toChar()
                )
            ).append(action.openingType())
        // Another holder of the lock means another opening is under way, so the reader is reported
        // as BUSY without a connection attempt.
        if (lock.tryAcquire(this)) {
            val reader = action.reader()

            if (!cannotConnect(action.reader())) {
                // Stopping the scanner here is paired with finishSession, which restarts it under
                // the same configuration flag.
                if (sessionHolder.configuration.connectingToReaderStopsScanning()) {
                    sessionHolder.scanner.cancel()
                }

                // Created before connect so that handleConnect, called back during the connection,
                // records on this attempt's report.
                sessionReport = BleSessionReport(action)
                val connectionHandle =
                    keysSessionSource.openConnection(getScanConfiguration().readerConnectionParams, this)
                // The reader must also be a ReaderHandle or the cast throws; a false result
                // restarts scanning and falls through to the lock release.
                if (sessionHolder.gattSession.connect(reader as ReaderHandle, connectionHandle)) {
                    triggerAction = action
                    sessionHolder.apduTransport.start()

                    this.onReaderConnectionOpened(reader, action.openingType())
                    // Returning here keeps the lock held for the whole session; it is released
                    // later by finishSession or resetScan.
                    return
                } else {
                    this.startScan()
                }
            }

            // Reached when the GATT session was busy or the connect failed.
            lock.release(this)
        } else {
            this.onReaderConnectionFailed(action.reader(), action.openingType(), OpeningStatus.BUSY)
        }
    }

    // A reader cannot be connected while a GATT session is open.
    private fun cannotConnect(reader: Reader) = isReaderBusy(reader)

    // The reader argument plays no part: there is one GATT session, so any active session makes
    // every reader busy.
    private fun isReaderBusy(reader: Reader): Boolean = sessionHolder.gattSession.isActive()

    private fun canOpen(reader: Reader): Boolean = !isReaderBusy(reader)

    // Posts on the registry bound to the session's context, not on the eventRegistry given to the
    // constructor.
    private fun dispatchEvent(event: Any) {
        EventRegistry.of(sessionHolder.context).post(event)
    }

    override fun listReaders(): List<Reader> {
        return sessionHolder.deviceCache.devices()
    }

    override fun onReaderConnectionClosed(reader: Reader?, openingResult: OpeningResult) {
        val event = ReaderConnectionEvent.connectionClosed(reader, openingResult)
        dispatchEvent(event)
    }

    override fun onReaderConnectionFailed(reader: Reader?, openingType: OpeningType?, openingStatus: OpeningStatus) {
        val event = ReaderConnectionEvent.connectionFailed(reader, openingType, openingStatus)
        dispatchEvent(event)
    }

    override fun onReaderConnectionOpened(reader: Reader?, openingType: OpeningType) {
        val event = ReaderConnectionEvent.connectionOpened(reader, openingType)
        dispatchEvent(event)
    }

    override fun open(reader: Reader, openingType: OpeningType) {
        // When the session is busy the request is dropped without a failure event.
        if (canOpen(reader)) {
            eventRegistry.post(OpenReaderTask(this, reader, openingType))
        }
    }

    override fun openNetwork(reader: Reader, openingType: OpeningType, networkOnly: Boolean) {
        // Posted whether or not a GATT session is active.
        eventRegistry.post(OpenNetworkTask(this, networkOnly, reader, openingType))
    }

    /** Opens [reader] over the network; false when no network reader controller is set or the opening failed. */
    fun openNetworkReader(reader: Reader): Boolean {
        // Without a network controller the opening fails at once with false.
        val controller = networkController ?: return false
        return controller.openNetworkReaderSynchronous(Uri.parse(reader.address))
    }

    fun onFragmentReceived(fragment: ByteArray) {
        sessionReport.fragmentReceived(fragment)
    }

    override fun onFirstDevice() {
        // The mediator learns readers are in range before the scanner restarts and the device
        // reporter is told.
        sessionHolder.mediator.readersInRange()
        sessionHolder.scanner.restartScan()
        connectionController.onFirstDevice()
    }

    fun hasEnhancedTap(): Boolean {
        val readers = sessionHolder.deviceCache.devices()
        // An empty cache skips the loop and yields false.
        if (readers.isNotEmpty()) {
            for (reader in readers) {
                if (reader.isEnhancedTapSupported) return true
            }
        }
        return false
    }

    override fun onReaderUpdated(reader: ReaderHandle) {
        val event = ReaderVisibilityEvent.readerUpdated(reader as Reader)
        dispatchEvent(event)
    }

    override fun onInactive() {
        connectionController.onInactive()
    }

    fun runWithCallback(action: (() -> Unit)?) {
        // While the registry is busy, mark the listener active before queuing the action
        if (!eventRegistry.isIdle()) {
            if (::sessionHolder.isInitialized) {
                sessionHolder.autoStart = true
            }
        }
        eventRegistry.register { action?.invoke() }
    }

    override fun onActive() {
        connectionController.onActive()
    }

    fun getReaderConnectionListener(): BleOpeningController = this

    // A CLOSED state closes the report; every other state is logged as a formatted line built from
    // the state name.
    override fun onSessionStateChanged(newState: SessionState) {
        val report = sessionReport
        if (newState == SessionState.CLOSED) {
            report.onClose()
        } else {
            val format = StringDecoder.decode(
                "",
                (KeySeedBeta.seed() xor 0x63ad8a53).toChar(),
                (KeySeedGamma.seed() xor 0x31927904).toChar(),
            )
            // State name with its first letter in upper case and the rest in lower case
            val stateName = newState.name.substring(0, 1).uppercase(Locale.getDefault()) +
                newState.name.lowercase(Locale.getDefault()).substring(1).replace(
                    StringDecoder.decode(
                        "",
                        (KeySeedGamma.seed() xor 0x319279c5).toChar(),
                        (KeySeedGamma.seed() xor 0x31927909).toChar(),
                    ),
                    StringDecoder.decode(
                        "",
                        (KeySeedGamma.seed() xor 0x31927918).toChar(),
                        (KeySeedDelta.seed() xor 0x17f6d9dd).toChar(),
                    ),
                )
            report.logEvent(String.format(format, stateName))
        }
    }

    override fun onReaderAppeared(reader: ReaderHandle) {
        reader as Reader
        val event = (ReaderVisibilityEvent.readerAppeared(reader))
        dispatchEvent(event)
    }

    override fun onReaderDisconnected(reader: ReaderHandle?, sessionState: SessionState) {
        // Read before anything else; a null reader gives a null address to the mediator.
        val readerName = reader?.address()
        // These decoded values and the state name are not used further
        StringDecoder.decode(
            "",
            (KeySeedAlpha.seed() xor 0x81df2fa4.toInt()).toChar(),
            (KeySeedBeta.seed() xor 0x63ad8a30).toChar(),
        )
        StringDecoder.decode(
            "",
            (KeySeedDelta.seed() xor 0x17f6d994).toChar(),
            (KeySeedDelta.seed() xor 0x17f6d9d9).toChar(),
        )
        sessionState.name
        // Listeners hear of the failure first, then the report records the disconnect and closes
        // with the same status, the transport handles the disconnect, and the mediator finishes
        // the session before the lock is released.
        onReaderConnectionFailed(reader as Reader?, triggerAction?.openingType(), OpeningStatus.BLUETOOTH_COMMUNICATION_FAILED)
        sessionReport.onDisconnect(sessionState)
        sessionReport.onClose(OpeningStatus.BLUETOOTH_COMMUNICATION_FAILED)

        sessionHolder.apduTransport.handleDisconnect()

        val endResult = OpeningStatus.BLUETOOTH_COMMUNICATION_FAILED
        val mediator: OpeningTriggerMediator = sessionHolder.mediator
        mediator.sessionFinished(readerName, endResult, triggerAction?.openingType())
        finishSession()
    }

    // The session is over: the lock is given back and scanning goes on.
    private fun finishSession() {
        // Cleared before the lock is released so the next opening never sees the previous reader
        // or opening type.
        triggerAction = null
        lock.release(this)
        // Restarts the scanner only when openWithTrigger would have cancelled it under the same
        // flag.
        if (sessionHolder.configuration.connectingToReaderStopsScanning()) {
            sessionHolder.scanner.start()
        }
    }

    /** The reader's end of transmission. */
    fun onDataReceived(bs: ByteArray) {
        // The frame's status decides the outcome: the report records it at end of transmission,
        // and it selects between a closed and a failed connection event.
        val frame = ResponseFrame(bs)
        sessionReport.onEotReceived(
            frame.status()
        )
        sessionHolder.apduTransport.reset()
        val source = sessionHolder.mediator
        val address = triggerAction?.readerAddress
        val report = sessionReport
        // The mediator receives the report's opening status, read after onEotReceived has been
        // called, with the trigger's reader address.
        source.sessionFinished(
            address,
            report.openingStatus,
            triggerAction?.openingType()
        )
        // SUCCESS closes the connection with an OpeningResult carrying the frame's detail; any
        // other status is reported as a failed connection with that status.
        if (frame.status() == OpeningStatus.SUCCESS) {
            onReaderConnectionClosed(
                triggerAction?.reader(),
                OpeningResult(
                    frame.status(),
                    frame.detail(),
                    triggerAction?.openingType()
                )
            )
        } else {
            onReaderConnectionFailed(
                triggerAction?.reader(),
                triggerAction?.openingType(),
                frame.status()
            )
        }
    }

    // Order: record the timeout, reset transport and mediator, report TIMED_OUT, then resetScan,
    // which releases the lock before restarting or stopping the scan.
    fun onReportTimeout(timeoutEvent: TimeoutEvent, timeoutMillis: Long) {
        sessionReport.onTimeout(timeoutEvent)
        sessionHolder.apduTransport.reset()
        sessionHolder.mediator.reset()
        onReaderConnectionFailed(
            triggerAction?.reader(),
            triggerAction?.openingType(),
            OpeningStatus.TIMED_OUT
        )
        resetScan()
    }

    override fun onEmpty() {
        // The mediator learns no readers are in range and the scanner pauses its timer before the
        // device reporter is told.
        sessionHolder.mediator.noReadersInRange()
        sessionHolder.scanner.pauseTimer()
        connectionController.onEmpty()
    }

    override fun onReaderLost(reader: ReaderHandle) {
        val event = ReaderVisibilityEvent.readerDisappeared(reader as Reader)
        dispatchEvent(event)
    }

    fun sendFragment(data: ByteArray) {
        sessionReport.sendingFragment(data)
    }

    // Unlike the single-argument overload, this records a disconnect and ends the session,
    // releasing the lock, without telling listeners or the mediator.
    override fun onSessionStateChanged(device: ReaderHandle?, state: SessionState) {
        state.name
        sessionReport.onDisconnect(state)
        finishSession()
    }

    override fun currentTarget(): Any? = triggerAction?.reader()

    override fun isSessionActive(): Boolean = sessionHolder.gattSession.isActive()

    // Scan results are ignored while the session is busy, an opening holds the lock or Bluetooth is off.
    override fun onScanResult(advertisement: Advertisement) {
        // Nothing is cached or decided while a GATT session is open.
        if (sessionHolder.gattSession.isActive()) return
        // Owning the lock means an opening is in progress; with Bluetooth off, advertisements are
        // dropped as well.
        if (!lock.isOwnedBy(this) && BleSupportHelper.isBleEnabled(sessionHolder.context)) {
            val reader = sessionHolder.deviceCache.addOrUpdate(advertisement)
            val filterResult = sessionHolder.mediator.onScanReceivedInternal(sessionHolder.context, reader)
            val autoOpenResult = filterResult.resultType()
            val triggerAction = filterResult.openingTriggerAction()
            // OPEN and OPEN_STRONGEST both go to the network path; only OPEN_STRONGEST asks for a
            // network-only opening.
            if (autoOpenResult in arrayOf(AutoOpenResult.OPEN, AutoOpenResult.OPEN_STRONGEST)) {
                openNetwork(reader, triggerAction.openingType(), autoOpenResult === AutoOpenResult.OPEN_STRONGEST)
            } else {
                if (autoOpenResult === AutoOpenResult.TRIGGER) {
                    if (!isReaderBusy(reader)) {
                        openWithTrigger(triggerAction)
                    } else {
                        // A busy reader is still reported to the mediator as BUSY so its decision
                        // for this trigger is finished; result types other than OPEN,
                        // OPEN_STRONGEST and TRIGGER are ignored.
                        sessionHolder.mediator.sessionFinished(
                            triggerAction.readerAddress, OpeningStatus.BUSY, triggerAction.openingType()
                        )
                    }
                }
            }
        }
    }

    override fun scanMode(): ScanMode? = getScanConfiguration().scanMode()

    override fun scanFilterBuilder(): ScanFilter.Builder? = null

    override fun scanSettings(): ScanSettings? = null

    override fun lockServiceCodeUuids(): Map<Int, UuidPair> = getScanConfiguration().lockServiceCodeUuids()

    fun getKeysApi(): EventTracker {
        // Throws if the keys object is not a MobileKeysExtension.
        return (mobileKeys as MobileKeysExtension).getEventTracker()
    }

    fun startListening() {
        // Registration is deferred to the event registry rather than done on the calling thread.
        eventRegistry.register { registerReader() }
    }

    // The controller becomes the scanner the root opening trigger asks for readers and openings.
    private fun registerReader() {
        sessionHolder.mediator.create(this)
    }

    // The scan is set up by a posted task, not synchronously.
    fun startScan(context: Context, configuration: ScanConfiguration) {
        eventRegistry.post(ReaderScanTask(this, context, configuration))
    }

    fun createSession(
        scanConfig: ScanConfiguration,
        executor: ScanExecutor,
        signalFilterCreator: SignalFilterCreator,
    ): FilteredReaderHandler {
        // Returns a new handler with this controller in two listener roles; the caller must put it
        // into a ScanningState for the controller to use it.
        return FilteredReaderHandler(
            scanConfig,
            executor,
            this,
            this,
            signalFilterCreator,
        )
    }

    fun startScanning() {
        // Starts the device cache before the mediator, then announces that scanning started.
        val sess = sessionHolder
        sess.deviceCache.startScanning()
        sess.mediator.start()
        EventRegistry.of(sess.context).post(ScanStateEvent.scanningStarted())
    }

    fun stopScanning() {
        val sess = sessionHolder
        // Clearing the cache leaves listReaders and hasEnhancedTap with no readers until new
        // advertisements arrive.
        sess.deviceCache.clear()
        sess.mediator.stop()
        EventRegistry.of(sess.context).post(ScanStateEvent.scanningStopped())
    }

    fun onScanCompleted() = Unit

    // Records the connection status on the current report and always accepts the connection.
    override fun handleConnect(device: ReaderHandle, status: Int): Boolean {
        val report = sessionReport
        report.onConnect(status)
        return true
    }

    fun onConnectionEvent(status: Int) = Unit
}
