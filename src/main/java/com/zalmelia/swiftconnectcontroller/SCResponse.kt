/*
 * Holds one SDK result: its type plus a single key/value pair.
 */
package com.zalmelia.swiftconnectcontroller

data class SCResponse (
    val type: SCResponseType,
    val params: Pair<String, Any>
)
