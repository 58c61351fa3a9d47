/*
 * When run, hands message to onMFACodeRequired if code is 0, and to onError for any other code.
 */
package app.zalmelia

import com.ixbenia.sdk.connector.ZalmeLiaSDKHID

class SdkCallbackRunnable(
    private val sdk: ZalmeLiaSDKHID,
    private val message: String,
    private val code: Int
) : Runnable {
    override fun run() {
        when (code) {
            0 -> sdk.c.onMFACodeRequired(message)
            else -> sdk.c.onError(message)
        }
    }
}
