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
            val model = gson.fromJson(
                response.body!!.string(),
                StatusModel::class.java
            )
            val errorCode = OrigoMobileKeysApiErrorCode.origoApiErrorCode(code)
            callback.onEligibilityResult(errorCode, model)
        } else {
            val errorCode = OrigoMobileKeysApiErrorCode.origoApiErrorCode(code)
            callback.onEligibilityResult(errorCode, failure = throwable)
        }
    }
}
