package com.ixbenia.sdk

/**
 * The full callback for [IxbeNiaClient]
 */
interface IxbeNiaFullCallback : ZalmeLiaClientCallback {
    /**
     * Callback for when the host application and ZalmeLiaController have completed the MFA process
     */
    fun onReady()

    /**
     * This callback is not used
     */
    fun onCompleted()

    /**
     * Callback for when the host application has stopped communication with ZalmeLiaController.
     */
    fun onStopped()
}
