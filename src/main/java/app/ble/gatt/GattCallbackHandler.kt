package app.ble.gatt

import com.assaabloy.mobilekeys.api.ble.SessionState

/**
 * Follows one GATT client session: its state, the connection made, and how it ended.
 */
interface GattCallbackHandler {
    fun onSessionStateChanged(newState: SessionState)

    /** Connected to [device]; [status] is the number of connection attempts left. */
    fun handleConnect(device: ReaderHandle, status: Int): Boolean

    /** The session to [reader] failed in [sessionState]. */
    fun onReaderDisconnected(reader: ReaderHandle?, sessionState: SessionState)

    /** The session to [device] was closed by the reader in [state]. */
    fun onSessionStateChanged(device: ReaderHandle?, state: SessionState)
}
