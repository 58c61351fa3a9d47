package app.ble.gatt

import com.assaabloy.seos.access.apdu.StatusWord
import org.slf4j.Logger

interface ApduSession {

    /**
     * Optional configuration for this ApduSession.
     */
    fun getConfig(): Any?

    /**
     * Logger used by this ApduSession.
     */
    fun getLogger(): Logger

    /**
     * Optional key for the ApduSession pool.
     */
    fun getKey(): Any?

    /**
     * Alias of this ApduSession.
     */
    fun getAlias(): String?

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

    fun getState(): ResponseState?
}
