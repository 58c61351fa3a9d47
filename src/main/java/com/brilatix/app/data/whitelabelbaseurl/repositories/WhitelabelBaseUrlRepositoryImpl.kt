/*
 * Fetches the whitelabel configuration and stores the API domain it holds in shared preferences
 * under "whitelabelBaseUrl". The config value is a JSON string nested inside the outer JSON
 * response, so it is parsed twice. A success replaces the stored domain, and a failure that is not
 * a connection error removes it.
 */
package com.brilatix.app.data.whitelabelbaseurl.repositories

import android.content.SharedPreferences
import com.brilatix.app.data.whitelabelbaseurl.services.WhitelabelBaseUrlApiService
import com.brilatix.core.utils.extensions.isConnectionError
import com.brilatix.services.WhitelabelBaseUrlRepository
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import org.json.JSONObject

internal class WhitelabelBaseUrlRepositoryImpl @Inject constructor(
    private val service: WhitelabelBaseUrlApiService,
    private val sharedPreferences: SharedPreferences,
) : WhitelabelBaseUrlRepository {
    override suspend fun loadBaseUrl() {
        // Every failure is handled here, including missing keys or malformed JSON, so callers
        // never get an exception other than coroutine cancellation.
        try {
            val response = service.getWhitelabelBaseUrl()

            val responseJson = response.string()
            // getString throws JSONException when the key is missing, and that ends in the stored
            // URL being removed.
            val configJson = JSONObject(responseJson).getString(WHITELABEL_CONFIG_KEY)
            val apiDomain = JSONObject(configJson).getString(WHITELABEL_API_DOMAIN_KEY)

            // apply() updates the in-memory value at once and writes to disk in the background.
            sharedPreferences
                .edit()
                .putString(WHITELABEL_BASE_URL_KEY, apiDomain)
                .apply()
        } catch (cancellation: CancellationException) {
            // Rethrown ahead of the Throwable catch so that cancelling the caller's coroutine does
            // not clear the stored URL.
            throw cancellation
        } catch (throwable: Throwable) {
            // Keep the stored value when the failure is only a connection problem
            if (!throwable.isConnectionError()) {
                sharedPreferences
                    .edit()
                    .remove(WHITELABEL_BASE_URL_KEY)
                    .apply()
            }
        }
    }

    companion object {
        private const val WHITELABEL_CONFIG_KEY = "VORNADO"
        private const val WHITELABEL_API_DOMAIN_KEY = "apiDomain"
        private const val WHITELABEL_BASE_URL_KEY = "whitelabelBaseUrl"
    }
}
