package com.zalmelia.swiftconnectcontroller

/**
 * Single-method listener for SCResponse values; callers implement onReceived.
 */
interface SCResponceListener {
    fun onReceived(response: SCResponse)
}
