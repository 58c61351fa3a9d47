/*
 * Converts a Retrofit response into a CoreResponse.
 */
package com.dorralio.nxtenterprise.utils.webutils

import com.dorralio.nxtenterprise.CoreResponse
import com.dorralio.nxtenterprise.securestorage.toStringUtf8
import retrofit2.Response

fun <T> Response<T>.toCoreResponse(): CoreResponse<T> {
    return if (this.isSuccessful)
        // A successful response must carry a non-null body, since !! throws otherwise.
        CoreResponse.Success(this.body()!!)
    else {
        // A missing error body gives an empty message alongside the status code.
        val message = this.errorBody()?.bytes()?.toStringUtf8() ?: ""
        CoreResponse.Error(message, this.code())
    }
}
