package app.ble.gatt

import com.assaabloy.mobilekeys.api.ble.BleScanner
import com.assaabloy.mobilekeys.api.ble.BleSessionReport
import com.assaabloy.mobilekeys.api.ble.OpeningStatus
import com.assaabloy.mobilekeys.api.ble.OpeningTrigger
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction
import com.assaabloy.mobilekeys.api.ble.Reader
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.assaabloy.mobilekeys.api.ble.ReaderVisibilityEvent
import com.assaabloy.mobilekeys.api.ble.SessionState
import java.util.Locale

class BleOpeningController : ReaderConnectionListener,
    ScanPolicy,
    GattCallbackHandler,
    ReportSink,
    ConnectionController,
    ScanStateListener,
    BleScanner {

    class ScanSession(
        private val connectionFactory: ReaderConnectionFactory,
        private val sessionFactory: ScanSessionFactory,
    ) {
        val connectionListenerAlt: ApduChannel
            get() = connectionFactory.connectionListener

        val mediatorAlt: OpeningTriggerMediator
            get() = sessionFactory.triggerMediator()
    }

    private var openedAt = 0L

    lateinit var sessionHolder: ScanSession
    private lateinit var sessionReport: BleSessionReport
    private var triggerAction: OpeningTriggerAction? = null

    override fun getReaderConnectionListener(): BleOpeningController = this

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
        eventDispatcher(event)
    }

    override fun onReaderDisconnected(reader: ReaderHandle?, sessionState: SessionState) {
        val readerName = ReaderFormatter.format(reader)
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
        onReaderConnectionFailed(reader as Reader, triggerAction?.openingType(), OpeningStatus.BLUETOOTH_COMMUNICATION_FAILED)
        sessionReport.onDisconnect(sessionState)
        sessionReport.onClose(OpeningStatus.BLUETOOTH_COMMUNICATION_FAILED)

        val eventChannel = sessionHolder.connectionListenerAlt
        val defaultSession = sessionReport
        eventChannel.bindSession(defaultSession, openedAt)

        val endResult = OpeningStatus.BLUETOOTH_COMMUNICATION_FAILED
        val mediator: OpeningTrigger = sessionHolder.mediatorAlt
        mediator.sessionFinished(readerName, endResult, triggerAction?.openingType())
        finishSession()
    }

}
