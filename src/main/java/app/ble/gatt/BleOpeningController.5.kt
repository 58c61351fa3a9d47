package app.ble.gatt

import android.content.Context
import com.assaabloy.mobilekeys.api.MobileKeys
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.ble.BleScanner
import com.assaabloy.mobilekeys.api.ble.BleSessionReport
import com.assaabloy.mobilekeys.api.ble.BleSupportHelper
import com.assaabloy.mobilekeys.api.ble.OpeningStatus
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration
import com.assaabloy.mobilekeys.api.ble.SessionState

class BleOpeningController : ScanStateListener, BleScanner, ScanController, KeysProvider,
    SessionListener, DataTransferListener, ReaderConnectionListener {

    private lateinit var bleSession: BleSessionReport
    lateinit var sessionHolder: ScanSession
    private val eventRegistry: BleSession
    val mobileKeys: MobileKeys get() = MobileKeysApi.getInstance().mobileKeys

    override fun sendFragment(data: ByteArray) {
        bleSession.sendingFragment(data)
    }

    override fun onSessionStateChanged(device: Device2?, state: SessionState) {
        GattSessionTracker.untrackDevice(device)
        state.name
        bleSession.onDisconnect(state)
        clearSession()
    }

    val isSessionActive: Boolean
        get() = sessionHolder.status.isReady

    // Scan results are ignored while the session is busy, a scan is active or Bluetooth is off.
    override fun onScanResult(advertisement: Advertisement) {
        if (sessionHolder.status.isBusy) return
        if (!sessionHolder.isActive && BleSupportHelper.isBleEnabled(sessionHolder.context)) {
            val reborn = sessionHolder.scanClock.isReborn
            val reader = sessionHolder.readerFactory.toReader(advertisement)
            if (!reborn) {
                val filterResult = sessionHolder.mediatorAlt.onScanReceivedInternal(sessionHolder.context, reader)
                val autoOpenResult = filterResult.resultType()
                val triggerAction = filterResult.openingTriggerAction()
                if (autoOpenResult in arrayOf(AutoOpenResult.OPEN, AutoOpenResult.OPEN_STRONGEST)) {
                    openNetwork(reader, triggerAction.openingType(), autoOpenResult === AutoOpenResult.OPEN_STRONGEST)
                } else {
                    if (autoOpenResult === AutoOpenResult.TRIGGER) {
                        if (!isReaderBusy(reader)) {
                            startOpeningTrigger(triggerAction)
                        } else {
                            sessionHolder.mediatorAlt.sessionFinished(
                                triggerAction.readerAddress, OpeningStatus.BUSY, triggerAction.openingType()
                            )
                        }
                    }
                }
            }
        }
    }

    fun getKeysApi(): EventTracker {
        return (mobileKeys as MobileKeysExtension).getEventTracker()
    }

    fun startListening() {
        eventRegistry.dispatch(StartListeningTask(this))
    }

    fun startAutoScan(context: Context, configuration: ScanConfiguration) {
        eventRegistry.dispatch(StartAutoScanTask(this, context, configuration))
    }
}
