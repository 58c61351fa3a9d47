/*
 * Writes any value tagged with RequestPayload as Base64 of its JSON, without line breaks; reading
 * such values is refused.
 */
package com.brilatix.miniappsdk.data.api.adapters

import android.util.Base64

import com.brilatix.miniappsdk.data.api.annotations.RequestPayload
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson

import timber.log.Timber

class PayloadAdapter {

    @RequestPayload
    @FromJson
    fun fromJson(data: String): Any = throw UnsupportedOperationException("PayloadAdapter is only used to serialize objects.")

    @ToJson
    fun toJson(@RequestPayload command: Any?): String? {
        return try {
            // A fresh Moshi with only built-in adapters serializes the value, so the custom
            // adapters are not applied.
            Moshi.Builder().build()
                .adapter(Any::class.java)
                .toJson(command)
                .toByteArray()
                .let { base64 -> String(Base64.encode(base64, Base64.NO_WRAP)) }
        } catch (e: Exception) {
            Timber.d(e, "Unable to serialize object.")
            // On a serialization failure, the error is logged and the payload is written as null.
            null
        }
    }
}
