/*
 * Has a single method and is declared fun interface, so a Kotlin lambda can serve as the listener.
 */
package com.zalmelia.swiftconnectcontroller

fun interface SCResponceListener {
    fun onReceived(response: SCResponse)
}
