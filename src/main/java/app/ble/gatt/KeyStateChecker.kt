/*
 * Checks whether stored key data needs migrating and, if so, whether it holds up. migrate() opens
 * a private preferences file and asks hasStoredKeys whether one entry is set while another is
 * unset. Only in that case does it build a keystore-backed cipher and a preferences-backed cipher,
 * and let the former compare the two. The result is SUCCESS, FAILED or NOT_NEEDED.
 */
package app.ble.gatt

import android.content.Context
import android.content.SharedPreferences
import org.slf4j.Logger
import org.slf4j.LoggerFactory

public class KeyStateChecker public constructor(
    private val context: Context,
) : KeyMigration {

    private val logger: Logger = LoggerFactory.getLogger(KeyStateChecker::class.java)

    // Preference names are stored encoded and decoded at runtime.
    private fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(
            StringDecoder.decodePair(
                "",
                (TertiaryCharKey.value() xor 0x81df2fe2.toInt()).toChar(),
                (QuaternaryCharKey.value() xor 0x31927904).toChar(),
            ),
            Context.MODE_PRIVATE
        )
    }

    /**
     * Returns true only when the first entry holds a string and the second holds none, so a
     * missing first entry or a present second entry yields false.
     */
    private fun hasStoredKeys(preferences: SharedPreferences): Boolean {
        val keyAliasExists = preferences.getString(
            StringDecoder.decodeTriple(
                "",
                (TertiaryCharKey.value() xor 0x81df2f44.toInt()).toChar(),
                (QuaternaryCharKey.value() xor 0x319279fa).toChar(),
                (PrimaryCharKey.value() xor 0x63ad8a34).toChar(),
            ),
            null
        ) != null
        return keyAliasExists && preferences.getString(
            StringDecoder.decodePair(
                "",
                (QuaternaryCharKey.value() xor 0x31927983).toChar(),
                (TertiaryCharKey.value() xor 0x81df2f23.toInt()).toChar(),
            ),
            null
        ) == null
    }

    override fun migrate(): KeyMigration.ProvisionResult {
        val preferences = getPreferences(context)
        return if (hasStoredKeys(preferences)) {
            val storageHelper = createStorageHelper()
            val prefAccess = wrapPreferences(preferences)
            // The keystore-backed helper receives both the preferences-backed cipher and the raw
            // preferences, and its answer alone picks SUCCESS or FAILED.
            if (storageHelper.keysMatch(prefAccess, preferences)) KeyMigration.ProvisionResult.SUCCESS
            else KeyMigration.ProvisionResult.FAILED
        } else {
            KeyMigration.ProvisionResult.NOT_NEEDED
        }
    }

    /**
     * Builds a new cipher on each call, backed by SharedPrefsKeyStore over DeviceInfo's
     * preferences.
     */
    public fun createStorageHelper(): KeyDataCipher = KeyStoreKeyDataCipher(SharedPrefsKeyStore(context, DeviceInfo.getPreferences(context)))

    public fun wrapPreferences(preferences: SharedPreferences): KeyDataCipher = PreferencesKeyDataCipher(preferences)
}
