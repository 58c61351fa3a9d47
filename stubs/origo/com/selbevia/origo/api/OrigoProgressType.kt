// Stand-in for the HID Origo SDK's progress type (com.selbevia.origo.api, not served by any
// registry): the steps of a key refresh, looked up by their code.
package com.selbevia.origo.api

enum class OrigoProgressType {
    STARTED, IN_PROGRESS, DONE;

    companion object {
        @JvmStatic
        fun progressType(code: Int): OrigoProgressType? = entries.getOrNull(code)
    }
}
