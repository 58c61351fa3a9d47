package app.ble.gatt

import android.content.SharedPreferences
import com.assaabloy.mobilekeys.api.internal.util.ApiException
import java.security.SecureRandom

/** Seals the key data for the stores into [Credentials] and opens it again. */
interface KeyDataCipher {
    fun encrypt(payload: Array<ByteArray>, alias: String): Credentials

    fun decrypt(credentials: Credentials): Array<ByteArray>

    fun decryptBytes(credentials: Credentials): ByteArray

    // Forgets the key the data was sealed with.
    fun wipe()

    // Whether [other] holds the same key as this cipher: key data sealed here opens there.
    fun keysMatch(other: KeyDataCipher, preferences: SharedPreferences): Boolean {
        val probe = ByteArray(BaseKeyStore.KEY_SIZE).also { SecureRandom().nextBytes(it) }
        return try {
            other.decrypt(encrypt(arrayOf(probe), "")).singleOrNull()?.contentEquals(probe) == true
        } catch (e: ApiException) {
            false
        }
    }
}
