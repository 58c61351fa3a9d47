/*
 * Moves three string entries from a private legacy SharedPreferences file into encrypted
 * preferences created by DeviceInfo.createEncryptedPrefs. migrate hands off to migrateKeys, which
 * first asks hasLegacyKeys whether any checked entry exists. It then opens the new store, stages
 * each move through moveKey on two editors, and commits the new editor before the legacy one. The
 * outcome is a KeyMigration.ProvisionResult of NOT_NEEDED, SUCCESS or FAILED.
 */
package app.ble.gatt

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.assaabloy.mobilekeys.api.internal.util.ApiException
import java.io.IOException
import java.security.GeneralSecurityException
import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal class SharedPrefsMigrator(
    private val context: Context,
    private val eventTracker: EventTracker,
) : KeyMigration {
    /**
     * True as soon as one of the three checked entries holds a string; the || chain stops at the
     * first hit.
     */
    private fun hasLegacyKeys(prefs: SharedPreferences): Boolean {
        return (prefs.getString(
                    StringDecoder.decode3(
                        "",
                        (SeedBeta.value() xor 0x81df2f7d.toInt()).toChar(),
                        (SeedBeta.value() xor 0x81df2ffd.toInt()).toChar(),
                        (SeedAlpha.value() xor 0x31927901).toChar()
                    ),
                    null
                ) != null ||
                prefs.getString(
                    StringDecoder.decode2(
                        "",
                        (SeedGamma.value() xor 0x17f6d958).toChar(),
                        (SeedBeta.value() xor 0x81df2f20.toInt()).toChar()
                    ),
                    null
                ) != null ||
                prefs.getString(
                    StringDecoder.decode2(
                        "",
                        (SeedDelta.value() xor 0x63ad8a4e).toChar(),
                        (SeedBeta.value() xor 0x81df2f25.toInt()).toChar()
                    ),
                    null
                ) != null)
    }

    /**
     * MODE_PRIVATE keeps the legacy file readable only by this app; a file that was never written
     * reads as empty.
     */
    private fun legacyPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(
            StringDecoder.decode3(
                "",
                (SeedAlpha.value() xor 0x319279f4).toChar(),
                (SeedAlpha.value() xor 0x3192790d).toChar(),
                (SeedBeta.value() xor 0x81df2f24.toInt()).toChar()
            ),
            Context.MODE_PRIVATE
        )
    }

    private fun moveKey(
        key: String,
        legacyPrefs: SharedPreferences,
        legacyEditor: SharedPreferences.Editor,
        newEditor: SharedPreferences.Editor,
    ) {
        // A null value means the entry is absent, so nothing is staged and the legacy entry stays;
        // editor changes only take effect when migrateKeys commits.
        val value = legacyPrefs.getString(key, null)

        if (value != null) {
            newEditor.putString(key, value)
            legacyEditor.remove(key)
        }
    }

    // Copies the legacy values into the preferences from openPreferences and removes them from the legacy file.
    @SuppressLint("ApplySharedPref")
    private fun migrateKeys(): KeyMigration.ProvisionResult {
        val legacyPrefs: SharedPreferences = legacyPrefs(context)

        // Returning here happens before the encrypted store is opened, so devices without legacy
        // entries never reach openPreferences.
        if (!hasLegacyKeys(legacyPrefs)) {
            return KeyMigration.ProvisionResult.NOT_NEEDED
        }
        try {
            // If this throws, nothing has been staged yet, so both files stay unchanged and the
            // catch below returns FAILED.
            val newPrefs = openPreferences(context)

            val newEditor = newPrefs.edit()
            val legacyEditor = legacyPrefs.edit()

            // The three moves are independent: with only one entry present, just that one is
            // copied and removed, and the result can still be SUCCESS.
            moveKey(
                StringDecoder.decode2(
                    "",
                    (SeedGamma.value() xor 0x17f6d9c4).toChar(),
                    (SeedBeta.value() xor 0x81df2f23.toInt()).toChar()
                ),
                legacyPrefs, legacyEditor, newEditor
            )
            moveKey(
                StringDecoder.decode2(
                    "",
                    (SeedGamma.value() xor 0x17f6d9f6).toChar(),
                    (SeedGamma.value() xor 0x17f6d9de).toChar()
                ),
                legacyPrefs, legacyEditor, newEditor
            )
            moveKey(
                StringDecoder.decode2(
                    "",
                    (SeedGamma.value() xor 0x17f6d90b).toChar(),
                    (SeedAlpha.value() xor 0x31927900).toChar()
                ),
                legacyPrefs, legacyEditor, newEditor
            )

            // New values are written synchronously before any removal, so a failed write returns
            // FAILED with the legacy entries still present for a later attempt; SUCCESS depends
            // only on this commit.
            if (!newEditor.commit()) return KeyMigration.ProvisionResult.FAILED
            legacyEditor.commit()
            return KeyMigration.ProvisionResult.SUCCESS
        } catch (e: Exception) {
            // Every exception ends in FAILED, but only GeneralSecurityException and IOException
            // are reported to eventTracker as MIGRATION_FAILED.
            when (e) {
                is GeneralSecurityException, is IOException -> {
                    eventTracker.report(MigrationException(e, MigrationException.ErrorReason.MIGRATION_FAILED))
                }
            }
        }
        return KeyMigration.ProvisionResult.FAILED
    }

    @Throws(ApiException::class)
    override fun migrate(): KeyMigration.ProvisionResult {
        return migrateKeys()
    }

    @Throws(GeneralSecurityException::class, IOException::class)
    fun openPreferences(context: Context): SharedPreferences {
        // migrateKeys writes through this method, so these two arguments decide which store
        // receives the migrated entries.
        return DeviceInfo.createEncryptedPrefs(
            context,
            StringDecoder.decode3(
                "",
                (SeedGamma.value() xor 0x17f6d953).toChar(),
                (SeedAlpha.value() xor 0x3192799f).toChar(),
                (SeedAlpha.value() xor 0x31927907).toChar()
            ),
            StringDecoder.decode3(
                "",
                (SeedBeta.value() xor 0x81df2f96.toInt()).toChar(),
                (SeedAlpha.value() xor 0x31927978).toChar(),
                (SeedGamma.value() xor 0x17f6d9dd).toChar()
            )
        )
    }

    companion object {
        @JvmField
        val NAME: String = StringDecoder.decode3(
            "",
            (SeedAlpha.value() xor 0x3192796a).toChar(),
            (SeedBeta.value() xor 0x81df2f55.toInt()).toChar(),
            (SeedGamma.value() xor 0x17f6d9df).toChar()
        )
        private val logger: Logger = LoggerFactory.getLogger(Companion::class.java)!!
    }
}
