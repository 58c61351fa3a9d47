package app.ble.gatt

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.assaabloy.mobilekeys.api.internal.InternalErrorCode
import com.assaabloy.mobilekeys.api.internal.util.ApiException
import com.assaabloy.mobilekeys.common.tools.HexUtils
import java.security.KeyStore
import java.security.SecureRandom

/** The cipher of the older key stores: its key is kept (as hex) in the given preferences. */
class PreferencesKeyDataCipher(private val preferences: SharedPreferences) : KeyRecord() {

    override fun createCredentials(data: ByteArray, alias: String): Credentials =
        KeyCrypto.seal(key(), data, alias, Credentials.Format.KEY_DATA)

    override fun decryptToBytes(credentials: Credentials): ByteArray = KeyCrypto.open(key(), credentials)

    @SuppressLint("ApplySharedPref")
    override fun wipe() {
        preferences.edit().remove(KEY_NAME).commit()
    }

    @SuppressLint("ApplySharedPref")
    private fun key(): ByteArray {
        val stored = preferences.getString(KEY_NAME, null)
        if (stored != null) {
            return HexUtils.toBytes(stored)
        }
        val key = ByteArray(BaseKeyStore.KEY_SIZE)
        SecureRandom().nextBytes(key)
        if (!preferences.edit().putString(KEY_NAME, HexUtils.toHex(key)).commit()) {
            throw ApiException(InternalErrorCode.DATA_STORAGE_ENCRYPTION_FAILED)
        }
        return key
    }

    companion object {
        private const val KEY_NAME = "data_key"
        private const val KEY_STORE_TYPE = "AndroidKeyStore"

        @JvmStatic
        fun loadKeyStore(): KeyStore {
            val keyStore = KeyStore.getInstance(KEY_STORE_TYPE)
            keyStore.load(null)
            return keyStore
        }
    }
}
