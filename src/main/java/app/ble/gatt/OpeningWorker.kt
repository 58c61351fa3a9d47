/*
 * Runs BLE reader scanning as a foreground Android service on top of the Mobile Keys SDK.
 * onStartCommand first settles foreground state from the incoming intent: a new notification, a
 * stop extra, or the stored notification. It then checks SDK initialization, BLE permission for
 * the configured bluetooth mode and BLE support, and stops itself if any check fails. The
 * companion flag running is shared by every start, so only the first start after a stop builds a
 * BleController. The static stop() clears that flag and shuts BleScanService down, while onDestroy
 * stops the controller.
 */
package app.ble.gatt

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

import com.assaabloy.mobilekeys.api.MobileKeys
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.ReaderConnectionController
import com.assaabloy.mobilekeys.api.ble.BleScanService
import com.assaabloy.mobilekeys.api.ble.BleSupportHelper
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration
import com.assaabloy.mobilekeys.api.util.AndroidComponentUtil

import java.util.concurrent.atomic.AtomicBoolean

import org.slf4j.LoggerFactory

/**
 * Subclasses can replace the open factory methods to supply other configuration, keys or
 * controllers.
 */
abstract class OpeningWorker : Service() {
    /**
     * Lazy, so the host is built on first use, which is the dispatchAction call in onCreate.
     */
    private val intentHost: IntentHost by lazy {
        IntentHostFactory()
    }

    /**
     * Set when a controller is prepared, and cleared by the callback passed to stopAndAwait in
     * onDestroy.
     */
    private var connectionFactory: ReaderConnectionFactory? = null
    /**
     * Keeps the last notification shown in the foreground, so a later intent with neither extra
     * can return to the foreground with it.
     */
    var notification: Notification? = null
    private var controller: BleController? = null

    /**
     * Returning null means the service can only be started, never bound.
     */
    override fun onBind(intent: Intent): IBinder? = null
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intentHost.handleIntent(StringDecoder.decodePair("", (QuaternarySeed.value() xor 0x319279c6).toChar(), (TertiarySeed.value() xor 0x81df2f2c.toInt()).toChar()), intent)
        // With no intent there is nothing to show, so foreground state is dropped, but the SDK and
        // BLE checks below still run.
        if (intent == null) {
            stopWithAction(StringDecoder.decodeTriple("", (TertiarySeed.value() xor 0x81df2f23.toInt()).toChar(), (QuaternarySeed.value() xor 0x319279f6).toChar(), (0x17f6d9dd xor SecondarySeed.value()).toChar()), intent)
        } else {
            // A notification extra takes precedence over the stop extra, and the stored
            // notification is used only when both are absent.
            val notification = intent.getParcelableExtra<Notification>(notificationExtra)
            if (notification != null) {
                this.notification = notification
                intentHost.handleIntent(StringDecoder.decodeTriple("", (QuaternarySeed.value() xor 0x31927978).toChar(), (TertiarySeed.value() xor 0x81df2f99.toInt()).toChar(), (0x17f6d9dd xor SecondarySeed.value()).toChar()), intent)
                startForeground(notificationId, notification)
            } else if (intent.hasExtra(stopExtra)) {
                intentHost.handleIntent(StringDecoder.decodePair("", (QuaternarySeed.value() xor 0x3192790e).toChar(), (QuaternarySeed.value() xor 0x31927909).toChar()), intent)
                stopForeground(true)
                this.notification = null
            } else if (this.notification == null) {
                stopWithAction(StringDecoder.decodeTriple("", (PrimarySeed.value() xor 0x63ad8a33).toChar(), (PrimarySeed.value() xor 0x63ad8a07).toChar(), (TertiarySeed.value() xor 0x81df2f26.toInt()).toChar()), intent)
            } else {
                intentHost.handleIntent(StringDecoder.decodeTriple("", (TertiarySeed.value() xor 0x81df2f20.toInt()).toChar(), (SecondarySeed.value() xor 0x17f6d9a0).toChar(), (SecondarySeed.value() xor 0x17f6d9dc).toChar()), intent)
                startForeground(notificationId, this.notification)
            }
        }

        // True only for the first start since the last stop() or stopSelf()
        val shouldPrepare = running.compareAndSet(false, true)

        // Each failed check resets running before stopSelf, so a later start can prepare a
        // controller again.
        val instance = MobileKeysApi.getInstance()
        if (!instance.isInitialized) {
            intentHost.handleIntent(StringDecoder.decodeTriple("", (QuaternarySeed.value() xor 0x319279d8).toChar(), (PrimarySeed.value() xor 0x63ad8a93).toChar(), (QuaternarySeed.value() xor 0x31927906).toChar()), intent)
            running.set(false)
            stopSelf()
        } else if (!BleSupportHelper.hasBlePermission(this, scanConfiguration().bluetoothMode())) {
            intentHost.handleIntent(StringDecoder.decodeTriple("", (QuaternarySeed.value() xor 0x319279eb).toChar(), (PrimarySeed.value() xor 0x63ad8a62).toChar(), (0x81df2f23.toInt() xor TertiarySeed.value()).toChar()), intent)
            running.set(false)
            stopSelf()
        } else if (BleSupportHelper.supportsBle(this)) {
            // Repeated starts while running skip this block and keep the existing controller.
            if (shouldPrepare) {
                intentHost.handleIntent(StringDecoder.decodePair("", (SecondarySeed.value() xor 0x17f6d9ed).toChar(), (PrimarySeed.value() xor 0x63ad8a31).toChar()), intent)
                val factory =
                    ReaderConnectionFactory.lookup(
                        StringDecoder.decodeTriple("", (TertiarySeed.value() xor 0x81df2f1a.toInt()).toChar(), (PrimarySeed.value() xor 0x63ad8a0f).toChar(), (QuaternarySeed.value() xor 0x31927902).toChar()))
                this.connectionFactory = factory
                // The controller is stored only after refreshMode and onReset have run on it.
                val controller = createController(scanConfiguration(), factory)
                controller.refreshMode()
                controller.onReset()
                this.controller = controller
            }
        } else {
            intentHost.handleIntent(StringDecoder.decodeTriple("", (PrimarySeed.value() xor 0x63ad8aae).toChar(), (PrimarySeed.value() xor 0x63ad8ab2).toChar(), (QuaternarySeed.value() xor 0x31927903).toChar()), intent)
            running.set(false)
            stopSelf()
        }
        // This action is reported after every branch, the failing ones included.
        intentHost.handleIntent(StringDecoder.decodePair("", (QuaternarySeed.value() xor 0x31927942).toChar(), (PrimarySeed.value() xor 0x63ad8a35).toChar()), intent)
        // If the process is killed, the system restarts the service with the last intent, so its
        // notification extra is read again.
        return START_REDELIVER_INTENT
    }

    /**
     * Besides reporting the action, this clears the stored notification, so a later intent without
     * extras falls into the branch that drops foreground state.
     */
    private fun stopWithAction(action: String, intent: Intent?) {
        intentHost.handleIntent(action, intent)

        stopForeground(true)
        notification = null
    }

    override fun onCreate() {
        super.onCreate()
        intentHost.dispatchAction(StringDecoder.decodePair("", (PrimarySeed.value() xor 0x63ad8a18).toChar(), (SecondarySeed.value() xor 0x17f6d9dd).toChar()))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without a prepared controller nothing is stopped here, and running is not reset by this
        // method.
        controller?.stopAndAwait(function = { connectionFactory = null })
    }

    /**
     * Read fresh on each call, so the permission check and controller creation may see different
     * configurations if it changes between them.
     */
    open fun scanConfiguration(): ScanConfiguration {
        return readerConnectionController().getScanConfiguration()
    }

    open fun mobileKeys(): MobileKeys {
        val instance = MobileKeysApi.getInstance()
        return instance.getMobileKeys()
    }

    open fun createController(scanConfig: ScanConfiguration, connectionFactory: ReaderConnectionFactory): BleController {
        // Passes the application context rather than the service itself to the controller.
        return BleController(applicationContext, scanConfig, connectionFactory, mobileKeys())
    }

    open fun readerConnectionController(): ReaderConnectionController {
        val instance = MobileKeysApi.getInstance()
        return instance.getReaderConnectionController()
    }

    companion object {
        @JvmField
        var notificationExtra: String = StringDecoder.decodeTriple("", (PrimarySeed.value() xor 0x63ad8a57).toChar(), (QuaternarySeed.value() xor 0x31927947).toChar(), (QuaternarySeed.value() xor 0x31927905).toChar())
        @JvmField
        var stopExtra: String = StringDecoder.decodePair("", (PrimarySeed.value() xor 0x63ad8aa9).toChar(), (QuaternarySeed.value() xor 0x31927900).toChar())
        /**
         * A fixed id means every startForeground call replaces the same notification.
         */
        private var notificationId = 432
        /**
         * Lives in the companion, so it is shared across service instances and by the static
         * stop().
         */
        private val running = AtomicBoolean(false)
        private val logger = LoggerFactory.getLogger(OpeningWorker.Companion::class.java)!!

        @JvmStatic
        fun stop(context: Context) {
            // compareAndSet makes stop a no-op unless running was true, and it resets the flag so
            // the next start prepares again.
            if (!running.compareAndSet(true, false)) return
            logger.info(StringDecoder.decodePair("", (TertiarySeed.value() xor 0x81df2f10.toInt()).toChar(), (TertiarySeed.value() xor 0x81df2f22.toInt()).toChar()))
            context.stopService(Intent(context, BleScanService::class.java))
            // After the service is stopped, its component is also toggled off.
            AndroidComponentUtil.toggleComponent(context, BleScanService::class.java, false)
        }
    }
}
