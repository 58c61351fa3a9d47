/*
 * Converts chunked byte payloads to credentials and back, leaving the actual cryptography to
 * subclasses through createCredentials and decryptToBytes. encrypt joins the chunks into one byte
 * array before handing it on, and decrypt splits the recovered bytes back into chunks. Failures
 * are sent to the SDK's event tracker when it has one. Encoding and decoding exceptions are
 * rethrown as ApiException with a storage error code.
 */
package app.ble.gatt

import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.internal.InternalErrorCode
import com.assaabloy.mobilekeys.api.internal.util.ApiException

import java.io.UnsupportedEncodingException
import java.security.InvalidKeyException

import org.bouncycastle.util.encoders.DecoderException
import org.slf4j.Logger
import org.slf4j.LoggerFactory

abstract class KeyRecord : KeyDataCipher {
    private val logger: Logger = LoggerFactory.getLogger(KeyRecord::class.java)

    // Passes the event on to the SDK's event sink, if the SDK exposes one.
    private fun report(error: ErrorTypes) {
        (MobileKeysApi.getInstance().mobileKeys as? MobileKeysExtension)
            ?.getEventTracker()
            ?.onEvent(error)
    }

    /**
     * Subclass hook that turns the joined payload bytes into credentials stored under alias; an
     * ApiException thrown here is reported as an encrypt failure and rethrown unchanged.
     */
    protected abstract fun createCredentials(data: ByteArray, alias: String): Credentials

    protected abstract fun decryptToBytes(credentials: Credentials): ByteArray

    override fun encrypt(payload: Array<ByteArray>, alias: String): Credentials {
        return try {
            createCredentials(ByteArrayChunks.chunksToBytes(payload), alias)
        } catch (e: UnsupportedEncodingException) {
            report(CredentialError(CredentialError.Operation.ENCRYPT))
            throw ApiException(InternalErrorCode.DATA_STORAGE_ENCRYPTION_FAILED, e)
        } catch (e: ApiException) {
            report(CredentialError(CredentialError.Operation.ENCRYPT))
            throw e
        }
    }

    override fun decrypt(credentials: Credentials): Array<ByteArray> {
        return try {
            val data = decryptToBytes(credentials)

            ByteArrayChunks.bytesToChunks(data)
        } catch (e: UnsupportedEncodingException) {
            report(CredentialError(CredentialError.Operation.DECRYPT))
            throw ApiException(InternalErrorCode.DATA_STORAGE_DECRYPTION_FAILED, e)
        } catch (e: DecoderException) {
            report(CredentialError(CredentialError.Operation.DECRYPT))
            throw ApiException(InternalErrorCode.DATA_STORAGE_DECRYPTION_FAILED, e)
        } catch (e: ApiException) {
            report(CredentialError(CredentialError.Operation.DECRYPT))
            throw e
        }
    }

    @Throws(ApiException::class)
    override fun decryptBytes(credentials: Credentials): ByteArray {
        // Unlike decrypt, this returns the raw bytes without splitting them into chunks, and it
        // reports an event only when the ApiException's cause is an InvalidKeyException; other
        // failures propagate without an event.
        return try {
            decryptToBytes(credentials)
        } catch (e: ApiException) {
            if (e.cause is InvalidKeyException) {
                report(InvalidKeyError())
            }
            throw e
        }
    }
}
