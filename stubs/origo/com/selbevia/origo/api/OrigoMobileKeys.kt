// Stand-in for the HID Origo SDK's key store (com.selbevia.origo.api, not served by any registry):
// the keys the endpoint holds. A device SDK: plain, keys kept in memory.
package com.selbevia.origo.api

class OrigoMobileKeys(private val keys: List<OrigoMobileKey>) {
    fun listMobileKeys(): List<OrigoMobileKey> = keys
}
