package app.ble.gatt

import com.assaabloy.mobilekeys.api.MobileKeys
import com.assaabloy.mobilekeys.api.MobileKeysException
import com.assaabloy.mobilekeys.api.session.ReaderSession
import com.assaabloy.mobilekeys.common.tools.HexUtils
import com.assaabloy.seos.access.apdu.ApduCommand
import com.assaabloy.seos.access.apdu.ApduResult
import com.assaabloy.seos.access.apdu.SeosApduFactory
import com.assaabloy.seos.access.apdu.StatusWord
import com.assaabloy.seos.access.util.SeosConstants

import java.io.Closeable

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Adapts a reader session to the ApduChannel contract: open creates the session once, transceive
 * forwards command bytes through exchange, and close releases the session and schedules a
 * readback.
 */
class SecureChannel(private val mobileKeys: MobileKeys, private val listener: SessionListener) : ApduChannel, ReaderRetryPolicy, Closeable {

    private val logger: Logger = LoggerFactory.getLogger(SecureChannel::class.java)

    /**
     * Null until openSession succeeds, and exchange answers with an ApduStatusException carrying
     * FILE_NOT_FOUND while it is null.
     */
    private var session: ReaderSession? = null
    /**
     * Set after the first successful open and never cleared, so openSession runs at most once per
     * instance and needsReopen can tell a dropped session from one never opened.
     */
    private var readerSessionOpened = false

    override fun close() {
        closeSession()
    }

    override fun isOpen(): Boolean = session?.isSessionOpen ?: false

    override fun getMaxPayloadSize(): Int = 0

    @Throws(GattException::class)
    override fun transceive(apdu: ByteArray): ByteArray {
        try {
            // Card status words come back inside the response bytes; only exchange's
            // ApduStatusException, raised when no session exists, becomes a GattException here.
            return exchange(apdu).bytes
        } catch (e: ApduStatusException) {
            throw GattException(e.message)
        }
    }

    /**
     * True only when a session was opened earlier and has since closed; a channel that was never
     * opened reports false.
     */
    override fun needsReopen(): Boolean = !isOpen() && readerSessionOpened

    /**
     * The copy starts with no session and a cleared open flag, so it can open afresh.
     */
    override fun copy(): ApduChannel = SecureChannel(mobileKeys, listener)

    override fun getAtr(): String? = null

    @Throws(GattException::class)
    override fun open(): ByteArray? {
        try {
            openSession()
            // No answer-to-reset bytes are returned from opening.
            return null
        } catch (e: ApduStatusException) {
            throw GattException(e.message)
        }
    }

    @Throws(ApduStatusException::class)
    fun exchange(apdu: ByteArray): ApduResponse {
        // Log text and hex dump are still computed, but nothing is emitted
        StringCipher.decodeTwoKeys(
            "",
            (CharKeySeed.seed() xor 0x81df2fc8.toInt()).toChar(),
            (CharKeyOffset.offset() xor 0x31927904).toChar()
        )
        HexUtils.toHex(apdu)

        val session = this.session ?: throw ApduStatusException(
            StringCipher.decodeThreeKeys(
                "",
                (CharKeySalt.salt() xor 0x63ad8a38).toChar(),
                (CharKeyOffset.offset() xor 0x319279b4).toChar(),
                (CharKeySalt.salt() xor 0x63ad8a30).toChar()
            ),
            StatusWord.FILE_NOT_FOUND
        )

        try {
            val command = ApduCommand.parse(apdu)

            var result: ApduResult
            // SELECT commands are intercepted so that ApicReaderFilter checks their data before
            // anything reaches the session.
            if (command.isSelectAid) {
                val readerName = command.data
                if (ApicReaderFilter.filter(readerName)) {
                    // An accepted SELECT is replaced by a SELECT of the Seos applet AID, and only
                    // a NO_ERROR answer lets processReaderName build the reply from the original
                    // data.
                    result = session.process(SeosApduFactory.selectAidCommand(SeosConstants.getSeosAppletAid()))
                    if (result.status() == StatusWord.NO_ERROR) {
                        result = ApicReaderFilter.processReaderName(readerName)
                    }
                } else {
                    HexUtils.toHex(readerName)
                    // A rejected SELECT never reaches the session and is answered with
                    // FILE_NOT_FOUND.
                    return ApduResponse(StatusWord.FILE_NOT_FOUND.toBytes(), StatusWord.FILE_NOT_FOUND)
                }
            } else {
                result = session.process(command)
            }

            StringCipher.decodeTwoKeys(
                "",
                (CharKeyOffset.offset() xor 0x31927992).toChar(),
                (CharKeySeed.seed() xor 0x81df2f21.toInt()).toChar()
            )
            result.toHexString()

            return ApduResponse(result.toBytes(), result.status())
        } catch (e: RuntimeException) {
            // A runtime failure while parsing or processing goes to the event tracker when
            // mobileKeys is a MobileKeysExtension, and the caller gets a WRONG_LENGTH reply
            // instead of an exception.
            HexUtils.toHex(apdu)
            (mobileKeys as? MobileKeysExtension)?.getEventTracker()?.onEvent(CauseException(listener, e))
            return ApduResponse(StatusWord.WRONG_LENGTH.toBytes(), StatusWord.WRONG_LENGTH)
        }
    }

    fun closeSession() {
        // The field is not cleared, so isOpen then follows the closed session's isSessionOpen.
        session?.close()
        // A readback is scheduled on every close, even when no session exists.
        mobileKeys.scheduleReadback()
    }

    @Throws(ApduStatusException::class)
    fun openSession() {
        // Later calls return silently even if the session has since closed, so reopening needs a
        // fresh instance from copy.
        if (readerSessionOpened) {
            // already opened once
            return
        }

        try {
            // The flag is set only after openReaderSession returns, so a failed attempt can be
            // retried.
            this.session = mobileKeys.openReaderSession()
            readerSessionOpened = true
        } catch (e: MobileKeysException) {
            // Library and runtime failures are both wrapped with status UNKNOWN and keep the
            // cause.
            throw ApduStatusException(
                StringCipher.decodeThreeKeys(
                    "",
                    (CharKeyOffset.offset() xor 0x3192792d).toChar(),
                    (CharKeySeed.seed() xor 0x81df2f24.toInt()).toChar(),
                    (CharKeySalt.salt() xor 0x63ad8a34).toChar()
                ),
                e,
                StatusWord.UNKNOWN
            )
        } catch (e: RuntimeException) {
            throw ApduStatusException(
                StringCipher.decodeTwoKeys(
                    "",
                    (CharKeyMask.mask() xor 0x17f6d933).toChar(),
                    (CharKeyMask.mask() xor 0x17f6d9dd).toChar()
                ),
                e,
                StatusWord.UNKNOWN
            )
        }
    }

    fun scheduleReadback() {
        mobileKeys.scheduleReadback()
    }

    /**
     * Pairs raw response bytes with their parsed status word.
     */
    class ApduResponse(val bytes: ByteArray, val status: StatusWord)
}
