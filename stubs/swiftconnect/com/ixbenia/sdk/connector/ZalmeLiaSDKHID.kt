// Stand-in for the SwiftConnect SDK's ZalmeLiaSDKHID (its wrapper around the HID mobile-keys device
// SDK), which no registry serves. A device SDK: plain. An issued pass counts as connected, an error is
// passed on as a connect error. Only the members the client and its callbacks call.
package com.ixbenia.sdk.connector

import com.ixbenia.sdk.ZalmeLiaCallbacks
import com.ixbenia.sdk.ZalmeLiaConnectionCallbacks

class ZalmeLiaSDKHID(val c: ZalmeLiaCallbacks) {
    var issuedPass: String? = null
        private set

    fun onIssuedPassSuccess(passKey: String, callbacks: ZalmeLiaConnectionCallbacks?) {
        issuedPass = passKey
        c.onConnectSuccess()
    }

    fun notifyError(message: String, e: Exception, callbacks: ZalmeLiaConnectionCallbacks?) {
        c.onConnectError(message)
    }

    fun onDestroy() {
        issuedPass = null
    }
}
