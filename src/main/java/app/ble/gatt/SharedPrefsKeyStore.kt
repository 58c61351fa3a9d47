/*
 * Persists a generated key in SharedPreferences as a hex string. getKey delegates to
 * loadOrCreateKey, which returns the stored value when one exists and otherwise generates, writes
 * and returns a new key.
 */
package app.ble.gatt

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.assaabloy.mobilekeys.api.internal.InternalErrorCode
import com.assaabloy.mobilekeys.api.internal.util.ApiException
import com.assaabloy.mobilekeys.common.tools.HexUtils

/** Key storage backed by [SharedPreferences]. */
class SharedPrefsKeyStore(context: Context, private val preferences: SharedPreferences) : BaseKeyStore(context) {
    /** Returns the stored key, or generates one and stores it as hex on first use. */
    @SuppressLint("ApplySharedPref")
    fun loadOrCreateKey(): ByteArray {
        val existing = preferences.getString(StringDecoder.decodeTwo("", (-0x7e20d0a0 xor CharSourceC.key()).toChar(), (0x31927907 xor CharSourceB.key()).toChar()), null)
        if (existing != null) {
            // Decoding the hex reverses the HexUtils.toHex encoding used when the key is written.
            return HexUtils.toBytes(existing)
        }
        val key = generateKey()
        // commit writes synchronously and reports success, so a failed write throws instead of
        // returning a key that was never saved.
        if (!preferences.edit().putString(StringDecoder.decodeTwo("", (0x31927901 xor CharSourceB.key()).toChar(), (0x31927907 xor CharSourceB.key()).toChar()), HexUtils.toHex(key)).commit()) {
            throw ApiException(InternalErrorCode.DATA_STORAGE_ENCRYPTION_FAILED)
        }
        return key
    }

    /**
     * Preferences are read on every call, with no in-memory copy.
     */
    override fun getKey(): ByteArray = loadOrCreateKey()

    companion object {
        @JvmField
        val PREFS_KEY = StringDecoder.decodeTwo("", (-0x7e20d014 xor CharSourceC.key()).toChar(), (0x17f6d9de xor CharSourceD.key()).toChar())
    }
}
