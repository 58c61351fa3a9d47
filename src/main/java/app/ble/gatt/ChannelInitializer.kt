package app.ble.gatt

import com.assaabloy.mobilekeys.api.MobileKeys

// Builds the secure channel of a reader session and opens the key's session on it. A key that
// cannot be opened leaves the channel closed: it then answers every command with FILE_NOT_FOUND.
internal class ChannelInitializer(
    private val session: SeosReaderSession,
    private val keys: MobileKeys
) : () -> SecureChannel {

    override fun invoke(): SecureChannel {
        val channel = SecureChannel(keys, session.getListener())
        try {
            channel.openSession()
        } catch (e: ApduStatusException) {
            (keys as? MobileKeysExtension)?.getEventTracker()?.onEvent(CauseException(session.getListener(), e))
        }
        return channel
    }
}
