/*
 * Turns a network result into an eligibility callback. On every path the status code is mapped to
 * an API error code. A response body is parsed into a StatusModel with Gson, while a missing
 * response or an unreadable body is reported as a failure message instead of a model.
 */
package com.selbevia.origo.network.provider

import com.google.gson.GsonBuilder
import com.selbevia.origo.api.OrigoMobileKeysApiErrorCode
import com.selbevia.origo.network.NetworkClient
import com.selbevia.origo.network.model.StatusModel
import okhttp3.Response

internal class EligibilityResponseListener(val callback: OrigoDataProvider.OrigoDeviceEligibilityCallback
                               ) : NetworkClient.ResultListener {

    override fun onResult(code: Int, response: Response?, throwable: String?) {
        if (response != null) {
            val gson = GsonBuilder().serializeNulls().create()
            val model = try {
                // body!! is inside the try, so a response without a body also ends in the failure
                // branch; string() reads the whole body once.
                gson.fromJson(
                    response.body!!.string(),
                    StatusModel::class.java
                )
            } catch (e: Exception) {
                // an answer that cannot be read or is no JSON reaches the callback as a failure
                callback.onEligibilityResult(OrigoMobileKeysApiErrorCode.origoApiErrorCode(code), failure = e.message)
                return
            }
            val errorCode = OrigoMobileKeysApiErrorCode.origoApiErrorCode(code)
            // Gson returns null for an empty body, so the callback can receive a null model along
            // with the mapped code.
            callback.onEligibilityResult(errorCode, model)
        } else {
            val errorCode = OrigoMobileKeysApiErrorCode.origoApiErrorCode(code)
            // With no response at all, the transport's error text is passed on as the failure.
            callback.onEligibilityResult(errorCode, failure = throwable)
        }
    }
}
