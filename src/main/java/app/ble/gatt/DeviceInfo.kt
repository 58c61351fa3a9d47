package app.ble.gatt

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.io.IOException
import java.security.GeneralSecurityException
import org.slf4j.Logger

// The device and its stores: the engine's own preferences, the device description sent with the
// analytics, and the encrypted preference files of the key store.
object DeviceInfo {
    private const val PREFERENCES_NAME = "app.ble.gatt.events"

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun deviceInfo(context: Context): String =
        Build.MANUFACTURER + '/' + Build.MODEL + '/' + Build.VERSION.RELEASE + '/' + context.packageName

    @JvmStatic
    @Throws(GeneralSecurityException::class, IOException::class)
    fun createEncryptedPrefs(context: Context, fileName: String, keyAlias: String): SharedPreferences {
        val masterKey = MasterKey.Builder(context, keyAlias)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        return EncryptedSharedPreferences.create(
            context,
            fileName,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    @JvmStatic
    @Throws(GeneralSecurityException::class, IOException::class)
    fun openPreferences(context: Context, fileName: String, keyAlias: String): SharedPreferences =
        createEncryptedPrefs(context, fileName, keyAlias)

    @JvmStatic
    fun log(context: Context, message: String, logger: Logger) {
        logger.info("{}: {}", context.packageName, message)
    }
}
