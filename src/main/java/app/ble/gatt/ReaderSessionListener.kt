package app.ble.gatt

import com.assaabloy.mobilekeys.api.ble.SessionState

/**
 * Told what happens in the peripheral role, where a reader connects to the phone: the reader link
 * (fragments sent and received, end of transmission), the opening it triggers and its session's states.
 */
interface ReaderSessionListener {
    fun onDeviceFound()

    fun onFragmentSending(fragment: ByteArray)

    fun onFragmentReceived(fragment: ByteArray)

    fun onEotReceived(eot: ByteArray)

    fun onConnectionStarted()

    fun onConnectionStopped()

    fun onConnectionFinished()

    fun onScanFailed()

    /** A reader asks to open: the data side of its connection, or null to refuse it. */
    fun onOpeningTrigger(device: GattDevice): ConnectionHandle?

    fun onSessionStarted()

    fun onSessionStopped()

    fun onSessionState(sessionState: SessionState)

    fun onSessionDisconnect()

    fun onSessionNotify(hyphenPlatform: Int)

    fun onSessionError(device: GattDevice?, state: SessionState)

    fun onSessionCleanup()

    fun onSessionNoop()
}
