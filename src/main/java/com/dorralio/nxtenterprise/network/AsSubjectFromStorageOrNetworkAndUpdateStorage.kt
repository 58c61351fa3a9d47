/*
 * Publishes the stored value, if there is one, and then the network response through the given
 * subject. A successful network value is saved. Finally, every listener is unsubscribed from the
 * subject.
 */
package com.dorralio.nxtenterprise.network

import com.zensarix.reactive.MultiSubject
import com.dorralio.nxtenterprise.CoreResponse

suspend fun <T> getAsSubjectFromStorageOrNetworkAndUpdateStorage(
        getFromStorage: suspend () -> T?,
        subject: MultiSubject<CoreResponse<T>>,
        getFromNetwork: suspend () -> CoreResponse<T>,
        save: suspend (T) -> Unit) {

    // Emit the stored value first, then replace it with the network response.
    getFromStorage()?.also { value ->
        subject.setData(CoreResponse.Success(value))

        getFromNetwork().let { response ->
            response.doIfSuccessfulSuspending { value ->
                save(value)
            }

            subject.setData(response)
        }
    } ?: run {
        // A null from storage means nothing is emitted before the network response.
        getFromNetwork().let { response ->
            response.doIfSuccessfulSuspending { value ->
                save(value)
            }

            subject.setData(response)
        }
    }

    // This runs after the last setData, so listeners receive the network response before they are
    // removed.
    subject.unsubscribeAll()
}
