package com.ixbenia.sdk

import com.selbevia.origo.api.OrigoReaderConnectionInfoType

/**
 * HCE session events of the HID SDK, passed on by the client (addHceConnectionListener).
 */
interface ZalmeLiaHceConnectionListener {
    fun onHceSessionInfo(readerType: OrigoReaderConnectionInfoType?)

    fun onHceSessionOpened()

    fun onHceSessionClosed(parameter: Int)
}
