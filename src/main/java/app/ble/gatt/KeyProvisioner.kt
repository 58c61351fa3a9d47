/*
 * Moves a 16-byte key from a file in app storage into encrypted shared preferences, then deletes
 * the file. migrate opens and deletes the file through reflected methods invoked on appContext,
 * and stores the key as hex through getPreferences. It returns a ProvisionResult: NOT_NEEDED when
 * the file is missing, FAILED when the preference commit fails, and SUCCESS after deletion. Other
 * failures become an ApiException, and security and I/O errors are also reported to
 * storageProvider. The companion counters are used only by a branch in the error path.
 */
package app.ble.gatt

import android.content.Context
import android.content.SharedPreferences
import com.assaabloy.mobilekeys.api.internal.InternalErrorCode
import com.assaabloy.mobilekeys.api.internal.util.ApiException
import com.assaabloy.mobilekeys.common.tools.HexUtils
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.security.GeneralSecurityException
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Moves key data from a file into shared preferences.
 *
 * @property appContext Context
 * @property storageProvider EventTracker
 * @property logger Logger
 */
class KeyProvisioner(
    private val appContext: Context,
    private val storageProvider: EventTracker
) :
    KeyMigration {

    /**
     * logger - logger for this class.
     */
    private val logger: Logger = LoggerFactory.getLogger(KeyProvisioner::class.java)!!

    /**
     * keyName - name of the file that holds the key data.
     */
    private val keyName = StringDecoder.decodeWithThreeKeys(
        "",
        (Mask3192.value() xor 0x319279b5).toChar(),
        (Mask3192.value() xor 0x3192793a).toChar(),
        (Mask63ad.value() xor 0x63ad8a33).toChar()
    )

    /**
     * Public mutable counters used only by the error-path check in migrate. getCounterA and
     * getCounterB return fixed values and do not read counterA or counterB.
     */
    companion object {
        @JvmField
        var counterA = 1

        @JvmField
        var counterB = 81

        @JvmField
        var counterC = 2

        @JvmStatic
        fun getCounterA(): Int {
            return 1
        }

        @JvmStatic
        fun getCounterB(): Int {
            return 77
        }
    }

    /**
     * Provides the key, if required.
     *
     * @return KeyMigration.ProvisionResult
     */
    override fun migrate(): KeyMigration.ProvisionResult {
        // The key file is opened through a reflective call on the context.
        val openMethod = Class.forName(
            StringDecoder.decodeWithTwoKeys(
                "",
                (Mask3192.value() xor 0x31927908).toChar(),
                (Mask63ad.value() xor 0x63ad8a3d).toChar()
            )
        ).getMethod(
            StringDecoder.decodeWithTwoKeys(
                "",
                (Mask81df.value() xor 0x81df2f39.toInt()).toChar(),
                (Mask3192.value() xor 0x31927904).toChar()
            ),
            Class.forName(
                StringDecoder.decodeWithTwoKeys(
                    "",
                    (Mask17f6.value() xor 0x17f6d974).toChar(),
                    (Mask63ad.value() xor 0x63ad8a3c).toChar()
                )
            )
        )
        // The reflective lookups above sit outside this try, so a missing class or method escapes
        // migrate without being converted.
        try {
            val keyFile = (try {
                openMethod.invoke(appContext, keyName)
            } catch (e: InvocationTargetException) {
                // Unwraps the reflective wrapper so the real cause, such as FileNotFoundException,
                // reaches the outer catch and can select NOT_NEEDED.
                throw e.cause!!
            }) as FileInputStream

            // use closes the stream on every exit from this block, including the early returns
            // below.
            keyFile.use {
                val keyData = ByteArray(16)
                // A single read must fill all 16 bytes. A shorter file or a short read is treated
                // as an error rather than storing a partial key.
                if (keyFile.read(keyData) != keyData.size) {
                    throw ApiException(
                        InternalErrorCode.INTERNAL_ERROR,
                        StringDecoder.decodeWithTwoKeys(
                            "",
                            (Mask63ad.value() xor 0x63ad8ad1).toChar(),
                            (Mask63ad.value() xor 0x63ad8a36).toChar()
                        )
                    )
                }

                // The key is stored before the file is deleted. If the commit fails, FAILED is
                // returned with the file still in place, so a later call can retry.
                if (!getPreferences(appContext).edit()
                        .putString(
                            StringDecoder.decodeWithTwoKeys(
                                "",
                                (Mask17f6.value() xor 0x17f6d981).toChar(),
                                (Mask3192.value() xor 0x31927907).toChar()
                            ),
                            HexUtils.toHex(keyData)
                        )
                        .commit()
                ) {
                    return KeyMigration.ProvisionResult.FAILED
                }

                // The key file is removed through a reflective call on the context.
                val deleteMethod = Class.forName(
                    StringDecoder.decodeWithTwoKeys(
                        "",
                        (Mask17f6.value() xor 0x17f6d95f).toChar(),
                        (Mask3192.value() xor 0x31927900).toChar()
                    )
                ).getMethod(
                    StringDecoder.decodeWithThreeKeys(
                        "",
                        (Mask3192.value() xor 0x3192796b).toChar(),
                        (Mask17f6.value() xor 0x17f6d939).toChar(),
                        (Mask17f6.value() xor 0x17f6d9da).toChar()
                    ),
                    Class.forName(
                        StringDecoder.decodeWithThreeKeys(
                            "",
                            (Mask63ad.value() xor 0x63ad8a38).toChar(),
                            (Mask3192.value() xor 0x319279f7).toChar(),
                            (Mask3192.value() xor 0x31927903).toChar()
                        )
                    )
                )
                (try {
                    // The Boolean result is cast but not checked, so SUCCESS is returned whether
                    // or not removal reported true.
                    deleteMethod.invoke(appContext, keyName)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }) as Boolean
                return KeyMigration.ProvisionResult.SUCCESS
            }
        } catch (e: Exception) {
            // This check comes first because FileNotFoundException is itself an IOException. An
            // absent file means there is nothing to migrate.
            if (e is FileNotFoundException) {
                return KeyMigration.ProvisionResult.NOT_NEEDED
            }
            val isGeneralError = e is GeneralSecurityException
            val isIoError = e is IOException
            // Bookkeeping on the static counters; it does not affect the result.
            if ((getCounterA() + counterB) * counterB % counterC != 0) {
                counterB = 31
                counterC = 43
            }
            // Only security and I/O errors, such as those getPreferences declares, are reported.
            // Every exception other than a missing file is still rethrown below.
            if (isGeneralError || isIoError) {
                storageProvider.report(
                    MigrationException(
                        e,
                        MigrationException.ErrorReason.FILE_STORAGE_ACCESS_FAILURE
                    )
                )
            }
            throw ApiException(InternalErrorCode.DATA_STORAGE_ENCRYPTION_FAILED, e)
        }
    }

    /**
     * Gets the SharedPreferences at the provided context
     *
     * @param context Context
     * @return SharedPreferences
     */
    @Throws(GeneralSecurityException::class, IOException::class)
    fun getPreferences(context: Context): SharedPreferences {
        // Builds the preferences through DeviceInfo.createEncryptedPrefs using two fixed encoded
        // names. Its declared GeneralSecurityException and IOException propagate to the caller,
        // where migrate reports them.
        return DeviceInfo.createEncryptedPrefs(
            context,
            StringDecoder.decodeWithTwoKeys(
                "",
                (Mask81df.value() xor 0x81df2fb4.toInt()).toChar(),
                (Mask3192.value() xor 0x31927907).toChar()
            ),
            StringDecoder.decodeWithThreeKeys(
                "",
                (Mask3192.value() xor 0x3192792d).toChar(),
                (Mask3192.value() xor 0x31927903).toChar(),
                (Mask81df.value() xor 0x81df2f22.toInt()).toChar()
            )
        )
    }
}
