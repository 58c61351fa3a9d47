package app.ble.gatt

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode
import com.assaabloy.mobilekeys.api.internal.util.ApiException
import java.security.GeneralSecurityException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.bouncycastle.util.encoders.Base64

/** AES-GCM sealing of key data into [Credentials] under a raw key; the MAC field is the additional data. */
object KeyCrypto {
    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private const val IV_SIZE = 12
    private const val TAG_BITS = 128

    @JvmStatic
    fun seal(key: ByteArray, data: ByteArray, mac: String?, format: Credentials.Format): Credentials {
        val iv = ByteArray(IV_SIZE)
        SecureRandom().nextBytes(iv)
        return try {
            val cipher = cipher(Cipher.ENCRYPT_MODE, key, iv, mac)
            Credentials(Base64.toBase64String(cipher.doFinal(data)), format, Base64.toBase64String(iv), format, mac)
        } catch (e: GeneralSecurityException) {
            throw ApiException(InternalErrorCode.DATA_STORAGE_ENCRYPTION_FAILED, e)
        }
    }

    @JvmStatic
    fun open(key: ByteArray, credentials: Credentials): ByteArray {
        val encrypted = credentials.encrypted
        val iv = credentials.iv
        if (encrypted == null || iv == null) {
            throw ApiException(InternalErrorCode.DATA_STORAGE_DECRYPTION_FAILED)
        }
        return try {
            cipher(Cipher.DECRYPT_MODE, key, Base64.decode(iv), credentials.mac).doFinal(Base64.decode(encrypted))
        } catch (e: GeneralSecurityException) {
            throw ApiException(InternalErrorCode.DATA_STORAGE_DECRYPTION_FAILED, e)
        }
    }

    private fun cipher(mode: Int, key: ByteArray, iv: ByteArray, mac: String?): Cipher {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(mode, SecretKeySpec(key, "AES"), GCMParameterSpec(TAG_BITS, iv))
        if (mac != null) {
            cipher.updateAAD(mac.toByteArray(Charsets.UTF_8))
        }
        return cipher
    }
}
