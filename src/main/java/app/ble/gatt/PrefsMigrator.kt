/*
 * Re-encrypts a secret stored in private shared preferences so that its plaintext is padded to a
 * fixed length. migrate checks two preference keys to decide whether the work is due. It then
 * decrypts the stored ciphertext and IV, pads the plaintext, encrypts it again and writes both
 * values back with a synchronous commit. The cipher's key store is built over this same
 * preferences object.
 */
package app.ble.gatt

import android.content.Context
import android.content.SharedPreferences
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class PrefsMigrator(private val context: Context) : KeyMigration {
    private val logger: Logger = LoggerFactory.getLogger(PrefsMigrator::class.java)!!
    /**
     * Opened once per instance in private mode; createCredentials hands this same object to the
     * key store.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(StringDecoder.ЏЏ040FЏ040F040F040F("", (CharKeyProvider.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8ad6).toChar(), (CharSourceD.ѭѭѭ046Dѭѭ046D() xor 0x319279be).toChar(), (CharKeyProvider.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a35).toChar()), Context.MODE_PRIVATE)

    override fun migrate(): KeyMigration.ProvisionResult {
        // Migration runs only when the first key holds a value and the second key is absent;
        // otherwise nothing is read or decrypted.
        if (preferences.getString(StringDecoder.ЏЏЏЏ040F040F040F("", (CharSourceB.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f11.toInt()).toChar(), (CharSourceB.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f20.toInt()).toChar()), null) == null ||
            preferences.getString(StringDecoder.ЏЏ040FЏ040F040F040F("", (CharSourceA.ѭѭ046D046Dѭѭ046D() xor 0x17f6d952).toChar(), (CharKeyProvider.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8ad0).toChar(), (CharSourceA.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9dd).toChar()), null) != null
        ) return KeyMigration.ProvisionResult.NOT_NEEDED

        val credsMgr = createCredentials()
        val storedEncryptedBase64 = preferences.getString(StringDecoder.ЏЏ040FЏ040F040F040F("", (CharSourceD.ѭѭѭ046Dѭѭ046D() xor 0x31927901).toChar(), (CharSourceD.ѭѭѭ046Dѭѭ046D() xor 0x319279bb).toChar(), (CharSourceB.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f22.toInt()).toChar()), null)
        val storedIvBase64 = preferences.getString(StringDecoder.ЏЏЏЏ040F040F040F("", (CharSourceD.ѭѭѭ046Dѭѭ046D() xor 0x31927959).toChar(), (CharSourceA.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9d9).toChar()), null)
        val aad = Credentials.Format.CONTEXT

        // The nullable Base64 ciphertext and IV go into the Credentials wrapper unchanged, with
        // CONTEXT as both the format and the AAD.
        val plainData = credsMgr.decrypt(Credentials(storedEncryptedBase64, Credentials.Format.CONTEXT, storedIvBase64, aad, null))

        // Plaintext already at or past KEY_LIMIT is left as it is.
        return if (plainData.size >= KEY_LIMIT) {
            KeyMigration.ProvisionResult.NOT_NEEDED
        } else {
            // result is not used
            StringDecoder.ЏЏ040FЏ040F040F040F("", (CharSourceA.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9d5).toChar(), (CharSourceA.ѭѭ046D046Dѭѭ046D() xor 0x17f6d973).toChar(), (CharKeyProvider.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a35).toChar())
            // copyOf pads with zero bytes up to KEY_LIMIT, so a 16-byte plaintext becomes 32767
            // bytes, the last 32751 of them zero.
            val data = plainData.copyOf(KEY_LIMIT)
            val output = credsMgr.encrypt(data, null)
            val editor = preferences.edit()
            editor.putString(StringDecoder.ЏЏЏЏ040F040F040F("", (CharKeyProvider.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8ab3).toChar(), (CharKeyProvider.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a3d).toChar()), output.encrypted)
            editor.putString(StringDecoder.ЏЏ040FЏ040F040F040F("", (CharKeyProvider.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8aca).toChar(), (CharSourceD.ѭѭѭ046Dѭѭ046D() xor 0x319279d5).toChar(), (CharSourceA.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9de).toChar()), output.iv)
            // commit writes synchronously and returns whether the edit was stored, which decides
            // between MIGRATED and FAILED.
            val success = editor.commit()
            if (success) KeyMigration.ProvisionResult.MIGRATED else KeyMigration.ProvisionResult.FAILED
        }
    }

    /**
     * Builds a new cipher on each call.
     */
    fun createCredentials(): CredentialsCipher = DataCipherHolder(SharedPrefsKeyStore(context, preferences))

    companion object {
        val KEY_LIMIT = 32767
        // @JvmField exposes this as a plain static field to Java callers.
        @JvmField
        val keyA = StringDecoder.ЏЏЏЏ040F040F040F("", (CharSourceD.ѭѭѭ046Dѭѭ046D() xor 0x31927968).toChar(), (CharSourceA.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9dc).toChar())
        @JvmField
        val keyB = StringDecoder.ЏЏ040FЏ040F040F040F("", (CharSourceD.ѭѭѭ046Dѭѭ046D() xor 0x31927908).toChar(), (CharKeyProvider.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8ac9).toChar(), (CharSourceB.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f22.toInt()).toChar())
        @JvmField
        val keyC = StringDecoder.ЏЏ040FЏ040F040F040F("", (CharSourceD.ѭѭѭ046Dѭѭ046D() xor 0x319279f7).toChar(), (CharSourceD.ѭѭѭ046Dѭѭ046D() xor 0x31927964).toChar(), (CharSourceD.ѭѭѭ046Dѭѭ046D() xor 0x31927905).toChar())
    }
}
