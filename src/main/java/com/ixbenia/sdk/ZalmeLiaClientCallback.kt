package com.ixbenia.sdk

/**
 * This Callback interface is used to let the host application know how the SDK is operating. Required when using
 * the ZalmeLiaClient.
 */
interface ZalmeLiaClientCallback {
    /**
     * Error callback from the SDK.
     * @param[operation] Operation that was being called that caused the error
     * @param[e] The Exception that was thrown as an error
     */
    fun onIxbeNiaError(operation: String, e: Exception?)

}
