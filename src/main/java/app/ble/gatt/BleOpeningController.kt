package app.ble.gatt

import com.assaabloy.mobilekeys.api.ble.BleScanner
import com.assaabloy.mobilekeys.api.ble.BleSessionReport
import com.assaabloy.mobilekeys.api.ble.OpeningStatus
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction
import com.assaabloy.mobilekeys.api.ble.Reader
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class BleOpeningController : ScanResultData, BleScanner, ScanController, KeysProvider, DeviceReporter, ConnectionManager,
    ReaderConnectionListener {

    private val logger: Logger = LoggerFactory.getLogger(javaClass)

    private val connectionCallbacks: ConnectionCallbacks
    private val scheduler: ScanScheduler
    private val environment: ScanEnvironment
    private val keysSessionSource: KeysSessionSource
    private val sessionConfig: SessionConfig

    lateinit var sessionHolder: ScanSession
    private var sessionReport: BleSessionReport? = null
    private var triggerAction: OpeningTriggerAction? = null
    private var readerListener: BleController.ReaderListener? = null
    private var onStopped: (() -> Unit)? = null

    private var scanRequested: Boolean = false
    private var lastAttemptTime: Long = 0

    private val lock: ExpiringLock
        get() = (mobileKeys as MobileKeysImpl).expiringLock

    override fun getScanConfiguration(): ScanConfiguration = sessionHolder.configuration

    private fun resetScan() {
        lock.releaseDefault(this)

        if (scanRequested) {
            stopScan()
        } else {
            startScan()
        }
    }

    private fun handleTrigger(action: OpeningTriggerAction) {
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
        if (lock.tryAcquire(this)) {
            val reader = action.reader()

            if (cannotConnect(action.reader())) {
                if (sessionHolder.configuration.connectingToReaderStopsScanning()) {
                    sessionHolder.timer.cancel()
                }

                sessionReport = BleSessionReport(action)
                val connectionHandle =
                    keysSessionSource.openConnection(getScanConfiguration().readerConnectionParams, this, connectionCallbacks, sessionConfig)
                if (sessionHolder.gattSession.matches(reader, connectionHandle)) {
                    triggerAction = action
                    sessionHolder.transport.start()

                    this.onReaderConnectionOpened(reader, action.openingType())
                    return
                } else {
                    this.startScan()
                }
            }

            lock.releaseDefault(this)
        } else {
            this.onReaderConnectionFailed(action.reader(), action.openingType(), OpeningStatus.BUSY)
        }
    }

    private fun cannotConnect(reader: Reader) = !isConnectable(reader)
}
