/*
 * Implements ApduSession for one network reader connection and turns its lifecycle into
 * NetworkConnectionEvent values tagged with the connection id. The alias, key and state properties
 * are getters, so each read builds a new event.
 */
package app.ble.gatt

import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType
import com.assaabloy.mobilekeys.api.network.NetworkConnectionEvent
import com.assaabloy.seos.access.apdu.StatusWord

import org.slf4j.Logger
import org.slf4j.LoggerFactory

// Network reader connection that reports its open, close and status events under its alias.
class ReaderConnectionHandler(

    private val connectionId: String,
    private val deviceConnectionHandler: EventRegistry
) : ApduSession {

    override val logger: Logger = LoggerFactory.getLogger(ReaderConnectionHandler::class.java)!!

    override val alias: String
        get() = connectionId

    override fun getConfig(): EventRegistry = deviceConnectionHandler

    /**
     * Every event resets the transport, and nothing else about the transport is read.
     */
    override fun handleEvent(transport: ApduTransport) {
        transport.reset()
    }

    override val key: NetworkConnectionEvent
        get() = NetworkConnectionEvent.connectionOpened(alias)

    override val state: NetworkConnectionEvent
        get() = NetworkConnectionEvent.connectionClosed(alias)

    /**
     * ReaderConnectionInfoType.fromStatusWord turns the APDU status word into an info type, which
     * is paired with the alias in a connection-info event.
     */
    override fun processStatus(word: StatusWord): NetworkConnectionEvent {
        return NetworkConnectionEvent.connectionInfo(
            alias,
            ReaderConnectionInfoType.fromStatusWord(word)
        )
    }
}
