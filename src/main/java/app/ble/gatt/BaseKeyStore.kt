package app.ble.gatt

import android.content.Context
import java.security.SecureRandom

/** A store of the engine's data key: [getKey] hands out the stored key; a new one comes from [generateKey]. */
abstract class BaseKeyStore(protected val context: Context) {

    abstract fun getKey(): ByteArray

    // A fresh random key of KEY_SIZE bytes.
    fun generateKey(): ByteArray {
        val key = ByteArray(KEY_SIZE)
        SecureRandom().nextBytes(key)
        return key
    }

    companion object {
        const val KEY_SIZE = 16
    }
}
