package com.dorralio.livesafesdk.auth

import android.content.Context
import android.util.Base64
import com.dorralio.livesafesdk.R

/**
 * The host app's credentials for the safety server (client app key and secret) and the server's
 * base URL. The URL is a setting: the string resource zensarix_sdk_base_url, or [baseUrl] when set.
 */
class ZensaRixAuth @JvmOverloads constructor(
    private val key: String,
    private val secret: String,
    private val production: Boolean = true
) {
    fun getKey(): String = key

    fun getSecret(): String = secret

    /**
     * The key as the SDK keeps it in its preferences (Base64 of its UTF-8 bytes).
     */
    fun getHashedKey(): String = Base64.encodeToString(key.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    fun isProduction(): Boolean = production

    /**
     * The server's base URL, ending with '/'.
     */
    fun getUrl(context: Context): String {
        val url = baseUrl ?: context.getString(R.string.zensarix_sdk_base_url)
        return if (url.endsWith("/")) url else "$url/"
    }

    companion object {
        /**
         * Overrides the base URL resource when not null.
         */
        @JvmStatic
        var baseUrl: String? = null
    }
}
