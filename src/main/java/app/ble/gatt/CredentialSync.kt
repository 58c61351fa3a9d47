/*
 * Runs a migration step that, if the reader settings already hold a stored version, rebuilds the
 * application properties from endpoint info, settings, configuration and the given properties,
 * then compares their checksum with that version. On a match it writes the properties' digest into
 * the settings, removes one preference entry and reports UPDATED. On a mismatch it removes a
 * different entry and reports SKIPPED. Settings still at version -1 are skipped without touching
 * preferences.
 */
package app.ble.gatt

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.assaabloy.mobilekeys.api.ApplicationProperty
import com.assaabloy.mobilekeys.api.internal.util.ApiException

class CredentialSync(
    private val context: Context,
    private val api: ReaderId,
    private val properties: List<ApplicationProperty>
) : KeyMigration {

    @Throws(ApiException::class)
    override fun migrate(): KeyMigration.ProvisionResult {
        val prefs = sharedPrefs(context)
        return if (isUpdateNeeded(api.getSettings())) {
            applyUpdate(prefs, api.getSettings())
        } else KeyMigration.ProvisionResult.SKIPPED
    }

    private fun sharedPrefs(context: Context): SharedPreferences {
        // The preference file name is built at runtime from provider values, and MODE_PRIVATE
        // keeps the file readable only by this app.
        return context.getSharedPreferences(
            StringDecoder.decodeShort(
                "",
                (KeySaltProvider.value() xor 0x63ad8aa3).toChar(),
                (KeyMaskProvider.value() xor 0x17f6d9db).toChar()
            ),
            Context.MODE_PRIVATE
        )
    }

    // A version of -1 means no settings have been stored yet
    private fun isUpdateNeeded(settings: EndpointSettings): Boolean {
        return settings.getVersion() != -1L
    }

    @SuppressLint("ApplySharedPref")
    private fun applyUpdate(preferences: SharedPreferences, settings: EndpointSettings): KeyMigration.ProvisionResult {
        val updatedProperties = getUpdatedProperties(
            api.getEndpointInfo(),
            api.getSettings(),
            api.getConfiguration(),
            properties.toTypedArray()
        )

        // Example: with a stored version of 7 and a rebuilt checksum of 7, the digest branch runs;
        // any other checksum goes to the else branch.
        val newVersion = updatedProperties.checksum()
        if (settings.getVersion() == newVersion) {
            val digest = updatedProperties.digest()
            api.getSettings().setDigest(digest)
            // commit() writes synchronously, so the entry is removed before UPDATED is returned;
            // the lint suppression on this method is for this call.
            preferences.edit().remove(
                StringDecoder.decodeShort(
                    "",
                    (KeyShiftProvider.value() xor 0x81df2f05.toInt()).toChar(),
                    (KeySaltProvider.value() xor 0x63ad8a34).toChar()
                )
            ).commit()
            return KeyMigration.ProvisionResult.UPDATED
        } else {
            preferences.edit().remove(
                StringDecoder.decode(
                    "",
                    (KeyShiftProvider.value() xor 0x81df2ffe.toInt()).toChar(),
                    (KeyPadProvider.value() xor 0x31927908).toChar(),
                    (KeyMaskProvider.value() xor 0x17f6d9de).toChar()
                )
            ).commit()
        }
        // Reached only after the mismatch branch has removed its entry.
        return KeyMigration.ProvisionResult.SKIPPED
    }
}
