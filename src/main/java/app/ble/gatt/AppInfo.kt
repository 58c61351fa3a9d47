package app.ble.gatt

import android.content.Context
import android.content.pm.PackageManager

// The app's settings for the engine: the statistics server's base URL is the manifest meta-data
// SERVER_URL_KEY of the application (empty when none is set: then nothing is uploaded).
object AppInfo {
    const val SERVER_URL_KEY = "app.ble.gatt.SERVER_URL"

    @JvmStatic
    fun getServerUrl(context: Context): String {
        val info = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            return ""
        }
        return info.metaData?.getString(SERVER_URL_KEY) ?: ""
    }
}
