/*
 * Moves stored key material from one private SharedPreferences file into a second store opened
 * through DeviceInfo, and reports whether the move was needed, done or failed. migrate first
 * checks the source file for a marker entry and stops if it is absent. Otherwise a
 * PreferencesKeyDataCipher built on the source file decrypts the key data, and the target receives
 * that data in chunked form plus a Base64 SHA-256 digest of it. An optional HMAC key is also
 * decrypted and stored as hex. After a successful commit, or after an ApiException during the
 * move, the cipher is wiped and the source file cleared.
 */
package app.ble.gatt

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.assaabloy.mobilekeys.api.internal.InternalErrorCode
import com.assaabloy.mobilekeys.api.internal.util.ApiException
import com.assaabloy.mobilekeys.common.tools.HexUtils
import java.io.IOException
import java.security.GeneralSecurityException
import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.util.encoders.Base64
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * eventTracker receives storage failures that migrate catches.
 */
class PreferencesKeyMigration(private val context: Context, private val eventTracker: EventTracker) :
    KeyMigration {

    private val logger: Logger = LoggerFactory.getLogger(PreferencesKeyMigration::class.java)

    /**
     * Returns NOT_NEEDED without the marker entry, MIGRATED when migrateKeys commits successfully,
     * and FAILED when the commit returns false; any exception is rethrown as an ApiException.
     */
    override fun migrate(): KeyMigration.ProvisionResult {
        val srcPrefs = openPrefs(context)
        // The check comes before openTargetPrefs, so the target store is not opened when there is
        // nothing to move.
        if (!hasStoredKeys(srcPrefs)) return KeyMigration.ProvisionResult.NOT_NEEDED

        return try {
            val dstPrefs = openTargetPrefs(context)
            when (migrateKeys(cipherFor(srcPrefs), srcPrefs, dstPrefs)) {
                true -> KeyMigration.ProvisionResult.MIGRATED
                else -> KeyMigration.ProvisionResult.FAILED
            }
        } catch (e: Exception) {
            // Only security and I/O failures are reported to the tracker; exceptions of other
            // types are wrapped and rethrown without a report.
            if (e is GeneralSecurityException || e is IOException) {
                eventTracker.report(
                    MigrationException(
                        e,
                        MigrationException.ErrorReason.STORAGE_FAILURE
                    )
                )
            }
            // Reported or not, every caught failure surfaces with the same error code, carrying
            // the original exception as its cause.
            throw ApiException(InternalErrorCode.DATA_STORAGE_DECRYPTION_FAILED, e)
        }
    }

    /**
     * Builds a KeyStoreKeyDataCipher whose key store lives in DeviceInfo's preferences.
     */
    fun createCipher(): KeyDataCipher {
        return KeyStoreKeyDataCipher(SharedPrefsKeyStore(context, DeviceInfo.getPreferences(context)))
    }

    @Throws(GeneralSecurityException::class, IOException::class)
    fun openTargetPrefs(context: Context): SharedPreferences {
        return DeviceInfo.openPreferences(
            context,
            StringDecoder.decode(
                "",
                (StringSeed3192.value() xor 0x319279da).toChar(),
                (StringSeed17F6.value() xor 0x17f6d9da).toChar()
            ),
            StringDecoder.decodeAlt(
                "",
                (StringSeed81DF.value() xor 0x81df2f32.toInt()).toChar(),
                (StringSeed17F6.value() xor 0x17f6d9a8).toChar(),
                (StringSeed3192.value() xor 0x31927902).toChar()
            )
        )
    }

    /**
     * migrate passes the source file here, and wipeAndClear later wipes this same cipher.
     */
    fun cipherFor(preferences: SharedPreferences): KeyDataCipher {
        return PreferencesKeyDataCipher(preferences)
    }

    /**
     * MODE_PRIVATE limits the source file to this app.
     */
    private fun openPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(
            StringDecoder.decodeAlt(
                "",
                (StringSeed17F6.value() xor 0x17f6d95e).toChar(),
                (StringSeed81DF.value() xor 0x81df2f90.toInt()).toChar(),
                (StringSeed17F6.value() xor 0x17f6d9dd).toChar()
            ),
            Context.MODE_PRIVATE
        )
    }

    /**
     * Only the presence of the entry matters, so even an empty stored string counts as keys to
     * migrate.
     */
    private fun hasStoredKeys(preferences: SharedPreferences): Boolean {
        val string =
            preferences.getString(
                StringDecoder.decodeAlt(
                    "",
                    (StringSeed17F6.value() xor 0x17f6d923).toChar(),
                    (StringSeed3192.value() xor 0x31927999).toChar(),
                    (StringSeed63AD.value() xor 0x63ad8a35).toChar()
                ),
                null
            )
        return string != null
    }

    /**
     * All target writes are staged on one editor so they land in a single commit, whose result is
     * returned. Entries missing from the source are passed to Credentials as null.
     */
    private fun migrateKeys(cipher: KeyDataCipher, src: SharedPreferences, target: SharedPreferences): Boolean {
        return try {
            val mac = src.getString(
                StringDecoder.decodeAlt(
                    "",
                    (StringSeed17F6.value() xor 0x17f6d910).toChar(),
                    (StringSeed17F6.value() xor 0x17f6d9e9).toChar(),
                    (StringSeed17F6.value() xor 0x17f6d9d8).toChar()
                ),
                null
            )
            val key = src.getString(
                StringDecoder.decodeAlt(
                    "",
                    (StringSeed63AD.value() xor 0x63ad8a1c).toChar(),
                    (StringSeed17F6.value() xor 0x17f6d96b).toChar(),
                    (StringSeed63AD.value() xor 0x63ad8a30).toChar()
                ),
                null
            )
            val macIV = src.getString(
                StringDecoder.decode(
                    "",
                    (StringSeed63AD.value() xor 0x63ad8a62).toChar(),
                    (StringSeed81DF.value() xor 0x81df2f26.toInt()).toChar()
                ),
                null
            )
            // The key ciphertext and its IV both use KEY_DATA format and share the MAC read above.
            // The result is a sequence of byte arrays, as the digest loop shows.
            val keyData = cipher.decrypt(
                Credentials(key, Credentials.Format.KEY_DATA, macIV, Credentials.Format.KEY_DATA, mac)
            )
            val editor = target.edit()

            // encodeChunks packs the byte-array chunks into one string value.
            editor.putString(
                StringDecoder.decode(
                    "",
                    (StringSeed63AD.value() xor 0x63ad8a53).toChar(),
                    (StringSeed3192.value() xor 0x31927901).toChar()
                ),
                ByteArrayChunks.encodeChunks(keyData)
            )
            // Chunks are fed to the digest end to end, so the split does not matter: chunks [01
            // 02] and [03] hash the same as the single array [01 02 03]. The 32-byte result
            // becomes a 44-character Base64 string.
            val digest = SHA256Digest()
            keyData.forEach { digest.update(it, 0, it.size) }
            val digestResult = ByteArray(digest.digestSize)
            digest.doFinal(digestResult, 0)
            val digestValue = Base64.toBase64String(digestResult)

            val hmacData =
                src.getString(
                    StringDecoder.decode(
                        "",
                        (StringSeed17F6.value() xor 0x17f6d925).toChar(),
                        (StringSeed17F6.value() xor 0x17f6d9da).toChar()
                    ),
                    null
                )
            editor.putString(
                StringDecoder.decodeAlt(
                    "",
                    (StringSeed3192.value() xor 0x3192792f).toChar(),
                    (StringSeed63AD.value() xor 0x63ad8aef).toChar(),
                    (StringSeed3192.value() xor 0x31927904).toChar()
                ),
                digestValue
            )
            // The HMAC key is optional. Without its source entry, only the key data and its digest
            // are written.
            if (hmacData != null) {

                val ivHmac =
                    src.getString(
                        StringDecoder.decode(
                            "",
                            (StringSeed63AD.value() xor 0x63ad8a43).toChar(),
                            (StringSeed3192.value() xor 0x31927906).toChar()
                        ),
                        null
                    )
                // The HMAC ciphertext is checked against the same MAC as the key data, with its
                // own IV.
                val hmacKeyData = cipher.decryptBytes(
                    Credentials(hmacData, Credentials.Format.HMAC, ivHmac, Credentials.Format.HMAC, mac)
                )
                editor.putString(
                    StringDecoder.decodeAlt(
                        "",
                        (StringSeed81DF.value() xor 0x81df2f62.toInt()).toChar(),
                        (StringSeed81DF.value() xor 0x81df2f9c.toInt()).toChar(),
                        (StringSeed3192.value() xor 0x31927903).toChar()
                    ),
                    HexUtils.toHex(hmacKeyData)
                )
            }
            // commit writes synchronously and its boolean becomes the try result. A false return
            // skips cleanup, so the source keeps its marker and a later migrate finds it again.
            editor.commit()

        } catch (e: Exception) {
            // Only an ApiException triggers cleanup; other failures leave the source file as it
            // was. Either way the exception is rethrown.
            if (e is ApiException) {
                wipeAndClear(cipher, src)
            }
            throw e
        }.also { found ->
            if (found) {
                wipeAndClear(cipher, src)
            }
        }
    }

    /**
     * The suppression covers the synchronous commit, which finishes the clear before the log call.
     */
    @SuppressLint("ApplySharedPref")
    private fun wipeAndClear(cipher: KeyDataCipher, preferences: SharedPreferences) {
        // The cipher is wiped before the preferences file it was built on is cleared.
        cipher.wipe()
        preferences.edit().clear().commit()
        DeviceInfo.log(
            context,
            StringDecoder.decode(
                "",
                (StringSeed3192.value() xor 0x31927913).toChar(),
                (StringSeed3192.value() xor 0x31927900).toChar()
            ),
            logger
        )
    }
}
