/*
 * Stamps every outgoing request with a common set of client, device and locale headers. Values
 * come from the provider built at construction, SharedPreferences, system settings, Build
 * constants and the TelephonyManager, and are collected in a map first. The building uuid is
 * fetched under runBlocking, so intercept blocks its thread until that call returns.
 */
package com.brilatix.app.interceptors

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.brilatix.R
import com.brilatix.app.data.buildings.database.dao.BuildingDao
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao
import com.brilatix.core.utils.extensions.getSavedLanguage
import com.brilatix.utils.DeviceHelpers
import com.brilatix.utils.extensions.getAppVersion
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.runBlocking

class HqoUniversalHeaderInterceptor(
        context: Context,
        sharedPreferences: SharedPreferences,
        userInfoDao: UserInfoDao,
        buildingsDao: BuildingDao
 ): Interceptor {

    private val headersProvider = UniversalHeadersProviderImpl(context, sharedPreferences, userInfoDao, buildingsDao)

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        val headers: MutableMap<String, String> = mutableMapOf()
        val context = headersProvider.context
        val sharedPreferences = headersProvider.sharedPreferences

        // HqO-Device-Carrier
        val telephonyManager: TelephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // Finds by reflection the name of the VERSION_CODES constant whose value equals the
        // running SDK level; when none matches, the OS-version header falls back to UNKNOWN.
        val buildCodes =
                Build.VERSION_CODES::class.java.fields.firstOrNull {
                    // only the int constants: an instrumented android.jar (Robolectric) adds an Object field
                    it.type == Int::class.javaPrimitiveType && it.getInt(Build.VERSION_CODES::class) == Build.VERSION.SDK_INT
                }
        val sdkVersion = buildCodes?.name ?: "UNKNOWN"

        headers["Accept"] = "application/vnd.hqo.v1+json"
        // Anonymous-Id is set only when a value is stored under the key named by the anonymous_id
        // string resource.
        context
            .getString(R.string.anonymous_id)
            .let { sharedPreferences.getString(it, null) }
            ?.let { headers["Anonymous-Id"] = it }
        headers["Content-Type"] = "application/json"
        headers["HqO-App-Brand"] = "VORNADO"
        headers["HqO-App-Version"] = getAppVersion()
        headers["HqO-App-UUID"] = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        headers["HqO-Building-UUID"] = runBlocking { headersProvider.defaultBuildingUuid() }
        headers["X-Requested-With"] = "XMLHttpRequest"
        headers["Hqo-Trace-Id"] = UUID.randomUUID().toString()
        headers["HqO-App-ID"] = "1"
        // Uses the saved language code, else the default locale's tag such as en-US.
        headers["locale"] = sharedPreferences.getSavedLanguage()?.languageCode ?: Locale.getDefault().toLanguageTag()
        sharedPreferences.getString("HqOAppInstanceUUID", null)?.takeIf(String::isNotBlank)?.let {
            headers["HqO-App-Instance-UUID"] = it
        }
        headers["HqO-Device-OS"] = "Android"
        // For example, SDK 33 on Android 13 gives "TIRAMISU - 13".
        headers["HqO-Device-OS-Version"] = "$sdkVersion - ${android.os.Build.VERSION.RELEASE}"
        headers["HqO-Device-Make"] = android.os.Build.MANUFACTURER
        headers["HqO-Device-Model"] = android.os.Build.MODEL
        headers["HqO-Device-Version"] = android.os.Build.DEVICE
        // Outside an emulator this joins the SIM and network country ISO codes, so us and us give
        // "usus"; a null code adds nothing.
        headers["HqO-Device-Carrier"] = when {
            DeviceHelpers.isEmulator -> "Simulator"
            else -> "${telephonyManager.simCountryIso.orEmpty()}${telephonyManager.networkCountryIso.orEmpty()}"
        }

        // header() replaces any header of the same name already on the request instead of adding a
        // duplicate.
        headers.forEach { (key, value) ->
            requestBuilder.header(key, value)
        }

        return chain.proceed(requestBuilder.build())
    }
}
