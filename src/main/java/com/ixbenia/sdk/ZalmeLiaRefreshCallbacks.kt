package com.ixbenia.sdk

import com.selbevia.origo.api.OrigoProgressEvent

/**
 * Refresh errors carry only a message string, with no exception or code.
 */
interface ZalmeLiaRefreshCallbacks {
    /**
     * Callback for when credentials have been successfully refreshed.
     */
    fun onRefreshSuccess()

    /**
     * Error callback. This should be used for errors related to the credential refresh process
     * @param[message] Error message
     */
    fun onRefreshError(message: String)

    /**
     * Progress of the HID SDK's refresh transaction.
     */
    fun onRefreshTransactionProgress(progressEvent: OrigoProgressEvent?)
}
