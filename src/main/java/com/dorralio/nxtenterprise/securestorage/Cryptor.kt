package com.dorralio.nxtenterprise.securestorage

import java.security.GeneralSecurityException
import javax.crypto.Cipher
import timber.log.Timber

internal class Cryptor(private val keyHolder: SecretKeyHolder) {

    /**
     * @param cipherBytes the cipher text to be decrypted.
     *
     * @return plain text [String] if [cipherBytes] has been decrypted successfully.
     * null if it has not been decrypted successfully.
     */
    fun decrypt(cipherBytes: ByteArray): String? {
        val cipher = getCipherInstance()
        cipher.init(Cipher.DECRYPT_MODE, keyHolder.secretKey)

        return try {
            cipher.doFinal(cipherBytes)
        } catch (e: GeneralSecurityException) {
            Timber.d(e, "Decryption error")
            null
        }?.let { it.take(it.size - SALT_LENGTH) }?.toByteArray()?.toStringUtf8()
    }

    /**
     * @param plaintext the plain text to be encrypted.
     *
     * @return cipher text [ByteArray] if [plaintext] has been encrypted successfully.
     */
    fun encrypt(plaintext: String): ByteArray {
        val cipher = getCipherInstance()
        cipher.init(
            Cipher.ENCRYPT_MODE,
            keyHolder.secretKey
        )

        return cipher.doFinal(plaintext.toBytesUtf8() + generateSalt(SALT_LENGTH))
    }

    fun getCipherInstance(): Cipher = Cipher.getInstance(keyHolder.secretKey.algorithm)

    companion object {
        val TAG = "Cryptor"
    }
}
