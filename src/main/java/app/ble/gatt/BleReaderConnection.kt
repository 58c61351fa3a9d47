/*
 * Adapts the reader connection controller interface to SDK components: the HCE service component,
 * the NFC network-reader flag, the BLE scan service, and the scan configuration's root opening
 * trigger for listing and opening readers. Network parameters and network openings go through the
 * supplied network controller. Background scanning is deferred until the app process is in the
 * foreground, using retries posted on a main-looper handler. That handler is the shared state
 * between startScanning, the retry method and stopScanning, and both entry points clear its queue
 * first.
 */
package app.ble.gatt

import android.app.ActivityManager
import android.app.Notification
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.assaabloy.mobilekeys.api.ReaderConnectionController
import com.assaabloy.mobilekeys.api.ble.BleScanService
import com.assaabloy.mobilekeys.api.ble.OpeningType
import com.assaabloy.mobilekeys.api.ble.Reader
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration
import com.assaabloy.mobilekeys.api.ble.ServiceNotInForegroundException
import com.assaabloy.mobilekeys.api.hce.HceService
import com.assaabloy.mobilekeys.api.hce.NfcParameters
import com.assaabloy.mobilekeys.api.network.NetworkParameters
import com.assaabloy.mobilekeys.api.network.NetworkReaderController
import com.assaabloy.mobilekeys.api.network.NfcTagNetworkReaderActivity
import com.assaabloy.mobilekeys.api.util.AndroidComponentUtil
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class BleReaderConnection(
    context: Context,
    scanConfiguration: ScanConfiguration,
    nfcParameters: NfcParameters,
    networkController: NetworkReaderController
) :
    ReaderConnectionController() {
    private val scanConfiguration: ScanConfiguration
    private val nfcParameters: NfcParameters
    private val networkController: NetworkReaderController
    private val context: Context
    /**
     * Created on first use; every deferred scan retry is posted here, so clearing its queue
     * cancels all pending starts.
     */
    private val handler: Lazy<Handler> =
        lazy { Handler(Looper.getMainLooper()) }
    private val logger: Logger = LoggerFactory.getLogger(BleReaderConnection::class.java)!!

    init {
        this.scanConfiguration = scanConfiguration
        this.nfcParameters = nfcParameters
        this.networkController = networkController
        // Keeps the application context rather than the passed one, so the controller never holds
        // a shorter-lived context.
        this.context = context.applicationContext
    }

    override fun getNfcParameters(): NfcParameters {
        return nfcParameters
    }

    override fun getNetworkParameters(): NetworkParameters {
        // Fetched from the network controller on each call rather than cached.
        return networkController.networkConfiguration()
    }

    override fun getScanConfiguration(): ScanConfiguration {
        return scanConfiguration
    }

    override fun enableHce() {
        AndroidComponentUtil.toggleComponent(context, HceService::class.java, true)
    }

    override fun disableHce() {
        AndroidComponentUtil.toggleComponent(context, HceService::class.java, false)
    }

    override fun enableNetworkOpeningsViaNfc() {
        NfcTagNetworkReaderActivity.setEnabled(true)
    }

    override fun disableNetworkOpeningsViaNfc() {
        NfcTagNetworkReaderActivity.setEnabled(false)
    }

    override fun startScanning() {
        // When the configuration forbids background scanning this refuses to start;
        // startForegroundScanning performs no such check and is the path left for that case.
        if (!scanConfiguration.allowBackgroundScanning()) {
            throw ServiceNotInForegroundException(
                u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                    "",
                    (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f1a.toInt()).toChar(),
                    (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a33).toChar()
                )
            )
        }

        // Drops any retry chain still queued from an earlier call, so repeated calls never run two
        // chains at once.
        getHandler().removeCallbacksAndMessages(null)
        // The argument counts remaining retries, not seconds: with 3, the app is checked now, then
        // after 200, 400 and 600 ms (values 2, 1, 0), and if it is still not in the foreground
        // scanning is silently not started.
        startScanningDelayed(3)
    }

    // Starts scanning once the app is in the foreground, retrying every 200 ms while attempts remain
    private fun startScanningDelayed(delayInSeconds: Int) {
        if (isAppInForeground) {
            BleScanService.startScanning(context)
        } else if (delayInSeconds > 0) {
            getHandler().postDelayed({ startScanningDelayed(delayInSeconds - 1) }, 200)
        }
    }

    override fun startForegroundScanning(notification: Notification?) {
        // A null notification is rejected here before it reaches BleScanService.
        if (notification == null) {
            throw IllegalArgumentException(
                u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                    "",
                    (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f55.toInt()).toChar(),
                    (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8ae6).toChar(),
                    (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f20.toInt()).toChar()
                )
            )
        }
        BleScanService.startForegroundScanning(context, notification)
    }

    override fun stopScanning() {
        // Cancels a queued deferred start first; otherwise a pending retry could start scanning
        // after this stop.
        getHandler().removeCallbacksAndMessages(null)
        BleScanService.stopScanning(context)
    }

    override fun isScanning(): Boolean {
        // Answers from whether the BleScanService service is running, not from any flag kept in
        // this class.
        return AndroidComponentUtil.isServiceRunning(
            context,
            BleScanService::class.java
        )
    }

    override fun countReaders(): Int {
        // Counts by building the full reader list from the root opening trigger.
        return scanConfiguration.rootOpeningTrigger.listReaders().size
    }

    override fun listReaders(): List<Reader> {
        return scanConfiguration.rootOpeningTrigger.listReaders()
    }

    override fun openReader(reader: Reader, desiredType: OpeningType) {
        scanConfiguration.rootOpeningTrigger.openReader(reader, desiredType)
    }

    override fun openNetworkReader(readerUrl: String) {
        // Uri.parse does not validate the string, so a malformed URL is passed on as parsed.
        networkController.openNetworkReader(Uri.parse(readerUrl))
    }

    private val isAppInForeground: Boolean
        get() {
            val ams =
                context.applicationContext.getSystemService(
                    u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                        "",
                        (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x319279da).toChar(),
                        (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d978).toChar(),
                        (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a35).toChar()
                    )
                ) as ActivityManager
            // Can be null, in which case the app is treated as not in the foreground.
            val procInfos = ams.runningAppProcesses
            if (procInfos != null) {
                for (processInfo in procInfos) {
                    val myPid = android.os.Process.myPid()
                    if (processInfo.pid == myPid) {
                        // Lower importance values mean more important processes, so anything at or
                        // below IMPORTANCE_FOREGROUND counts as foreground.
                        return processInfo.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    }
                }
            }
            // Also reached when this process's pid is not in the list.
            return false
        }

    fun getNetworkController(): NetworkReaderController {
        return networkController
    }

    private fun getHandler(): Handler {
        // The first call creates the handler on the main looper.
        return handler.value
    }
}
