// Stand-in for the SwiftConnect SDK's ZalmeLiaSDKHID (its wrapper around the HID mobile-keys device
// SDK), which no registry serves. A device SDK: plain. An issued pass counts as connected and gives the
// endpoint one mobile key (the pass); an error is passed on as a connect error; HCE is a flag.
// Only the members the client and its callbacks call.
package com.ixbenia.sdk.connector

import com.ixbenia.sdk.ZalmeLiaCallbacks
import com.ixbenia.sdk.ZalmeLiaConnectionCallbacks
import com.ixbenia.sdk.ZalmeLiaHceConnectionListener
import com.ixbenia.sdk.ZalmeLiaRefreshCallbacks
import com.selbevia.origo.api.OrigoMobileKey
import com.selbevia.origo.api.OrigoMobileKeys

class ZalmeLiaSDKHID(val c: ZalmeLiaCallbacks) {
    var issuedPass: String? = null
        private set

    var hceListener: ZalmeLiaHceConnectionListener? = null

    var isHceEnabled = false
        private set

    /** The endpoint's keys: none until a pass was issued. */
    val mobileKeys: OrigoMobileKeys?
        get() = issuedPass?.let { OrigoMobileKeys(listOf(OrigoMobileKey(it, it.takeLast(8)))) }

    fun onIssuedPassSuccess(passKey: String, callbacks: ZalmeLiaConnectionCallbacks?) {
        issuedPass = passKey
        c.onConnectSuccess()
    }

    fun notifyError(message: String, e: Exception, callbacks: ZalmeLiaConnectionCallbacks?) {
        c.onConnectError(message)
    }

    fun refresh(callbacks: ZalmeLiaRefreshCallbacks) {
        if (issuedPass != null) callbacks.onRefreshSuccess() else callbacks.onRefreshError("endpoint not set up")
    }

    fun enableHce() {
        isHceEnabled = true
    }

    fun disableHce() {
        isHceEnabled = false
    }

    fun onDestroy() {
        issuedPass = null
        isHceEnabled = false
    }
}
