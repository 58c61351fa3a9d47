package com.ixbenia.sdk

/**
 * Errors arrive as plain messages only, with no exception or code, so callers cannot branch on
 * error type.
 */
interface ZalmeLiaCallbacks {
    /**
     * Error callback. This should be used for errors related to the MiFare card.
     * @param[message] Error message
     */
    fun onError(message: String)

    /**
     * Callback for 2FA and extra validation. Developer needs to prompt the user for the code before proceeding.
     * @param[message] Message that explains what needs to be done
     */
    fun onMFACodeRequired(message: String)

    /**
     * Callback for when the host application is connected to the MiFare card
     */
    fun onConnectSuccess()

    /**
     * Callback for when the host application fails to establish a connection with the MiFare card.
     * @param[message] Error message
     */
    fun onConnectError(message: String)

}
