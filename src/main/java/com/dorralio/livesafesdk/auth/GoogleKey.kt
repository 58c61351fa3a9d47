/*
 * Reads the Google API key from string resources through the context held by the ZensaRixSDK
 * instance, falling back to an empty string when there is no instance or context.
 */
package com.dorralio.livesafesdk.auth

import android.content.Context

import com.dorralio.livesafesdk.R
import com.dorralio.livesafesdk.base.ZensaRixSDK

class GoogleKey {
    companion object {

        @JvmStatic
        fun getApiKey(): String {
            val context = ZensaRixSDK.getInstance()?.context
            var apiKey = ""
            context?.let { context ->
                val google_api_key = context.getString(R.string.GOOGLE_API_KEY)
                google_api_key?.let { google_api_key ->
                    apiKey = google_api_key
                }
            }
            return apiKey
        }

    }
}
