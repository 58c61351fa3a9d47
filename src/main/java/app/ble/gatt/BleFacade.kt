/*
 * Holds the BLE session dependencies passed to the constructor plus mutable per-session state, and
 * answers questions about the scan session kept in sessionHolder. Every helper reads
 * sessionHolder, so it must be assigned before any of them runs, or Kotlin throws
 * UninitializedPropertyAccessException. isNetworkReady is the only path that acts on a reader: it
 * builds a network URI and opens that reader through the mobile keys network controller.
 */
package app.ble.gatt

import android.net.Uri
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.R
import com.assaabloy.mobilekeys.api.ble.BleScanner
import com.assaabloy.mobilekeys.api.ble.BleSessionReport
import com.assaabloy.mobilekeys.api.ble.NetworkTriggerHelper
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction
import com.assaabloy.mobilekeys.api.ble.Reader
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.assaabloy.mobilekeys.api.network.NetworkReaderController
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class BleFacade(
    private val appContext: BleController,
    private val timeoutProvider: DeviceReporter,
    private val config: SessionConfig,
    private val storageManager: AppStorageManager,
    private val cacheManager: CacheManager,
    private val keysProvider: KeysSessionSource,
    private var controller: ReaderSession.Listener
) : ScanResultData, BleScanner,
    ScanController,
    KeysProvider,
    DeviceReporter,
    ReaderScanListener,
    ReaderConnectionListener {

    private var onDone: (() -> Unit)? = null
    private var expiryWarningHours: Long = 0L
    private var sessionReport: BleSessionReport? = null
    private var triggerAction: OpeningTriggerAction? = null
    /**
     * Lateinit with no initializer here, so the owner must set it before the helpers below are
     * called.
     */
    lateinit var sessionHolder: ScanSession
    private var active = false
    /**
     * The !! throws a NullPointerException at construction if the factory ever returns null.
     */
    private val logger: Logger = LoggerFactory.getLogger(BleFacade::class.java)!!

    companion object {
        /**
         * Computed once at class initialization from mask values XORed with fixed constants.
         */
        private val TAG = StringDecoder.decodePair("",
            (PrimaryMask.value() xor 0x81df2fd5.toInt()).toChar(),
            (SecondaryMask.value() xor 0x63ad8a35).toChar())
    }

    // True when the scan controller currently targets a reader and its session is active.
    private fun checkReader(reader: Reader): Boolean {
        // A target that is not a Reader gives false without asking whether a session is active.
        return if (sessionHolder.getScanController().currentTarget() is Reader) {
            sessionHolder.getScanController().isSessionActive()
        } else {
            false
        }
    }

    private fun sendToSession(event: Any) {
        // The registry instance is looked up from the session context on each call.
        EventRegistry.getInstance(sessionHolder.getContext()).post(event)
    }

    private fun isNetworkReady(reader: Reader): Boolean {
        // Both must hold, and && skips the network availability check for readers without network
        // support.
        if (reader.isNetworkSupported && NetworkTriggerHelper.isNetworkAvailable(sessionHolder.getContext())) {
            // The cast throws ClassCastException if the connection controller is any other type.
            val controller: NetworkReaderController = (MobileKeysApi.getInstance()
                                          .getReaderConnectionController() as MobileReaderController)
                                          .getNetworkController()
            // The URI is the scheme string resource, then a fixed decoded part, then the reader's
            // network address.
            val uri = Uri.parse(sessionHolder.getContext().getString(R.string.networkreaderscheme) +
                        StringDecoder.decodeTriple("",
                            (PrimaryMask.value() xor 0x81df2f24.toInt()).toChar(),
                            (SecondaryMask.value() xor 0x63ad8a0e).toChar(),
                            (QuaternaryMask.value() xor 0x31927905).toChar()) +
                        reader.networkAddress())
            // The open attempt's Boolean result is returned directly as the readiness answer.
            return controller.openNetworkReaderSynchronous(uri)
        }
        return false
    }
}
