/*
 * Forwards APDU commands to a secure channel that is created on first use, and passes any status
 * word other than NO_ERROR to a StatusWordHandler. Construction and close both check the
 * ApduSession store, and when it holds a value they post that value through the store's config.
 * Failed exchanges are not thrown to the caller; they reset the transport and return a bare status
 * word.
 */
package app.ble.gatt

import com.assaabloy.mobilekeys.api.MobileKeys
import com.assaabloy.mobilekeys.api.session.ReaderSession
import com.assaabloy.seos.access.apdu.ApduCommand
import com.assaabloy.seos.access.apdu.ApduResult
import com.assaabloy.seos.access.apdu.StatusWord
import java.io.Closeable

/**
 * ReaderSession that forwards APDU commands over a lazily created secure channel.
 */
public class SeosReaderSession constructor(keys: MobileKeys, store: ApduSession, listener: SessionListener) :
    ReaderSession, Closeable {

    private val store: ApduSession
    private val listener: SessionListener
    /**
     * ChannelInitializer builds the channel on the first read of channel, so isSessionOpen,
     * process and close each create it if it does not exist yet.
     */
    private val channelLazy: Lazy<SecureChannel>

    private val channel: SecureChannel get() = channelLazy.value
    private val transport: ApduTransport

    init {
        this.store = store
        this.listener = listener
        this.channelLazy = lazy(ChannelInitializer(this, keys))
        // Construction throws ClassCastException unless keys is a MobileKeysExtension.
        this.transport = ApduTransport((keys as MobileKeysExtension).getEventTracker())

        val state: Any? = store.key

        // Only a non-null key triggers the disconnect and the post.
        if (state != null) {
            transport.handleDisconnect()
            store.getConfig().post(state)
        }
    }

    internal fun getListener(): SessionListener {
        return listener
    }

    internal fun getStore(): ApduSession {
        return store
    }

    override fun isSessionOpen(): Boolean {
        return channel.isOpen()
    }

    override fun process(command: ApduCommand): ApduResult {
        return process(command.toBytes())
    }

    fun process(command: ByteArray): ApduResult {
        val translateStatusCode: (StatusWord) -> Unit? = StatusWordHandler(this)
        try {
            val response: SecureChannel.ApduResponse = channel.exchange(command)
            val status: StatusWord = response.status
            if (status != StatusWord.NO_ERROR) {
                translateStatusCode(status)
            }
            return ApduResult(response.bytes)

        } catch (e: Exception) {
            val status = (e as? ApduStatusException)?.statusWord
            // The caller and the handler can see different codes: an exception that is not an
            // ApduStatusException returns FILE_NOT_FOUND bytes but is reported as UNKNOWN.
            val response: ByteArray = (status ?: StatusWord.FILE_NOT_FOUND).toBytes()
            transport.reset()
            translateStatusCode(status ?: StatusWord.UNKNOWN)
            return ApduResult(response)
        }
    }

    override fun close() {
        transport.reset()

        // Creates the channel first if it was never used, only to close it.
        channel.close()

        val state: Any? = store.state

        if (state != null) {
            store.handleEvent(transport)
            store.getConfig().post(state)
        }
    }
}
