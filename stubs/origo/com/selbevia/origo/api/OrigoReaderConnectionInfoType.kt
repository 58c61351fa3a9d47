// Stand-in for the HID Origo SDK's reader connection info (com.selbevia.origo.api, not served by any
// registry): the kind of reader an HCE session was opened with.
package com.selbevia.origo.api

class OrigoReaderConnectionInfoType(private val type: Type?) {
    enum class Type { NFC, BLE }

    fun getReaderConnectionInfoType(): Type? = type
}
