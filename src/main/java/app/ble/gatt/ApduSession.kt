package app.ble.gatt

import com.assaabloy.seos.access.apdu.StatusWord
import org.slf4j.Logger

interface ApduSession {

    /**
     * Optional configuration for this ApduSession.
     */
    fun getConfig(): EventRegistry

    /**
     * Logger used by this ApduSession.
     */
    val logger: Logger

    /**
     * Optional key for the ApduSession pool.
     */
    val key: Any?

    /**
     * Alias of this ApduSession.
     */
    val alias: String?

    /**
     * Handles an event of the given ApduTransport.
     */
    fun handleEvent(transport: ApduTransport)

    /**
     * Process status word.
     *
     * The default implementation does nothing and returns null.
     */
    fun processStatus(sw: StatusWord): Any? = null

    val state: Any?
}
