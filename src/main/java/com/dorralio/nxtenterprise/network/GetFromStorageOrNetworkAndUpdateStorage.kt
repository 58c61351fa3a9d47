/*
 * Returns the stored value at once when one exists. Otherwise it waits for the network and saves a
 * successful result. In both cases a successful network value ends up in storage.
 */
package com.dorralio.nxtenterprise.network

import com.dorralio.nxtenterprise.CoreResponse
import com.dorralio.nxtenterprise.utils.launchCoroutineOnIO

suspend fun <T> getFromStorageOrNetworkAndUpdateStorage(
        getFromStorage: suspend () -> T?,
        getFromNetwork: suspend () -> CoreResponse<T>,
        save: suspend (T) -> Unit): CoreResponse<T> {

    var response: CoreResponse<T>
    // A stored value is returned right away; storage is refreshed from the network in the background.
    getFromStorage()?.also { value ->
        response = CoreResponse.Success(value)

        // The caller is not kept waiting here, and a failed network response is ignored rather
        // than returned.
        launchCoroutineOnIO {
            getFromNetwork().doIfSuccessfulSuspending { networkValue ->
                save(networkValue)
            }
        }
    } ?: run {
        response = getFromNetwork()
        response.doIfSuccessfulSuspending { value ->
            save(value)
        }
    }

    return response
}
