/*
 * Answers NFC reader command APDUs for the mobile keys by passing each one to a reader session and
 * returning its response. A command is served only when the endpoint is personalized and holds
 * keys, the NFC predicate allows it, and the screen is on or screen-off use is enabled. The first
 * command taken while the expiring lock is free acquires it, counts a transaction and opens a
 * session. Deactivation or an inactivity timeout ends the session and releases the lock, and an
 * incomplete series of transactions is abandoned after a short delay. The companion-held
 * transaction count drives the opened and closed events.
 */
package app.ble.gatt

import android.annotation.TargetApi
import android.nfc.cardemulation.HostApduService
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.assaabloy.mobilekeys.api.MobileKeys
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType
import com.assaabloy.mobilekeys.api.hce.NfcParameters
import com.assaabloy.seos.access.apdu.StatusWord
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@TargetApi(Build.VERSION_CODES.KITKAT)
open class MobileKeyHceService : HostApduService(), ApduSession {

    override val logger: Logger = LoggerFactory.getLogger(MobileKeyHceService::class.java)!!

    private val handler = Handler()
    private lateinit var nfcSession: SeosReaderSession
    /**
     * Stays -1 until the system reports a deactivation, and is passed into closed events.
     */
    private var deactivationReason = -1

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDeactivated(reason: Int) {
        deactivationReason = reason
        endNfcSession()
    }

    open fun getMobileKeys(): MobileKeys {
        return MobileKeysApi.getInstance().mobileKeys
    }

    open fun getNfcParameters(): NfcParameters {
        return MobileKeysApi.getInstance().readerConnectionController.nfcParameters
    }

    override fun processCommandApdu(commandApduBytes: ByteArray, extras: Bundle?): ByteArray? {
        if (!canAttemptNfc()) {
            return null
        }

        // Taking the lock cancels any pending abandonTransaction, so the count keeps growing: with
        // two required transactions, a second tap within RETRY_DELAY_MS moves it from 1 to 2.
        if (!getLock().isOwnedBy(this)) {
            if (!getLock().tryAcquire(this)) {
                return null
            }
            nfcTransactionCount++
            mainHandler.removeCallbacksAndMessages(null)
            nfcSession = createNfcSession()
        }

        // Each command cancels the previous inactivity timer, so endNfcSession runs only after
        // commands stop for the whole timeout.
        handler.removeCallbacksAndMessages(null)
        val responseApduBytes = nfcSession.process(
            commandApduBytes).toBytes()
        // end the session if no further APDU is received within the specified timeout
        handler.postDelayed(::endNfcSession, getTimeoutMs())
        return responseApduBytes
    }

    private fun getTimeoutMs(): Long {
        val apduResponseTimeoutMs = getNfcParameters().timeout()
        // A non-positive timeout is replaced by Integer.MAX_VALUE milliseconds.
        return if (apduResponseTimeoutMs > 0) apduResponseTimeoutMs.toLong() else Integer.MAX_VALUE.toLong()
    }

    open fun createNfcSession(): SeosReaderSession {
        return getMobileKeys().createProcessor(this, SessionListener.DEFAULT)
    }

    open fun canAttemptNfc(): Boolean {
        return hasMobileKeys() && attemptNfc() && (
            ScreenState.isScreenOn(applicationContext) || shouldAttemptWithScreenOff())
    }

    private fun hasMobileKeys(): Boolean {
        return try {
            getMobileKeys().endpointInfo.isPersonalized && !getMobileKeys().listMobileKeys().isEmpty()
        } catch (e: Exception) {
            // Any failure while querying the endpoint counts as having no keys, so the command is
            // declined with null.
            false
        }
    }

    private fun attemptNfc(): Boolean {
        return getNfcParameters().attemptNfcPredicate().attemptNfc()
    }

    private fun shouldAttemptWithScreenOff(): Boolean {
        return getNfcParameters().attemptNfcWithScreenOff()
    }

    private fun getTransactionBackOff(): Long {
        return getNfcParameters().transactionBackOff()
    }

    private fun getRequiredNfcTransactions(): Int {
        return getNfcParameters().numberOfNfcTransactionsNeeded()
    }

    private fun getLock(): ExpiringLock {
        return (getMobileKeys() as MobileKeysImpl).expiringLock
    }

    override val alias: String?
        get() = StringDecoder.decode("",
            (DecoderSeed.value() xor 0x63ad8a44).toChar(),
            (DecoderSeed.value() xor 0x63ad8a34).toChar())

    private val transportSession: ApduTransport
        get() = ApduTransport((getMobileKeys() as MobileKeysExtension).getEventTracker())

    override fun handleEvent(transport: ApduTransport) {
        // The transport is reset only once the last required transaction is reached.
        if (nfcTransactionCount == getRequiredNfcTransactions()) {
            transport.reset()
        }
    }

    override fun getConfig(): EventRegistry {
        return EventRegistry.getInstance(this)
    }

    override val state: Any?
        get() = if (nfcTransactionCount == getRequiredNfcTransactions()) closedEvent(
            deactivationReason) else null

    override val key: Any?
        get() = if (nfcTransactionCount == 1) openedEvent() else null

    override fun processStatus(statusWord: StatusWord): Any? {
        return infoEvent(ReaderConnectionInfoType.fromStatusWord(statusWord))
    }

    private fun endNfcSession() {
        // Cleanup runs only when releaseAfter returns true for this owner.
        if (getLock().releaseAfter(this, getRetryDelay())) {
            handler.removeCallbacksAndMessages(null)
            nfcSession.close()
            if (nfcTransactionCount == getRequiredNfcTransactions()) {
                nfcTransactionCount = 0
            } else {
                // transaction incomplete: give it up unless a new APDU arrives first
                mainHandler.postDelayed(::abandonTransaction, RETRY_DELAY_MS)
            }
        }
    }

    // Resets the incomplete transaction and holds the lock for the rest of the back-off
    private fun abandonTransaction() {
        transportSession.reset()
        getConfig().post(closedEvent(deactivationReason))
        nfcTransactionCount = 0
        // Holds the lock for whatever back-off remains after the delay already spent: a back-off
        // of 2000 ms keeps it 1250 ms longer.
        if (getTransactionBackOff() > RETRY_DELAY_MS && getLock().tryAcquire(this)) {
            val remainingBackOff = getTransactionBackOff() - RETRY_DELAY_MS
            getLock().releaseAfter(this, remainingBackOff)
        }
    }

    private fun getRetryDelay(): Long {
        // With two required transactions, a count of 1 gives 0 and a count of 2 gives the
        // back-off.
        return if (nfcTransactionCount < getRequiredNfcTransactions()) 0 else getTransactionBackOff()
    }

    companion object {
        /**
         * Wait before an incomplete transaction is abandoned.
         */
        private const val RETRY_DELAY_MS: Long = 750
        private var nfcTransactionCount = 0
        private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    }
}
