package app.ble.gatt

import com.assaabloy.mobilekeys.api.tsm.Environment

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class PinnedHttpClient : BaseHttpClient {

    private val logger: Logger = LoggerFactory.getLogger(PinnedHttpClient::class.java)!!

    companion object {
        @JvmField
        val DEFAULT_TAG: String = u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
            "",
            (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927916).toChar(),
            (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927914).toChar(),
            (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927904).toChar()
        )
    }

    constructor() : super(pinnedCertificates)

    constructor(connectTimeout: Int, readTimeout: Int, writeTimeout: Int)
            : super(pinnedCertificates, connectTimeout, readTimeout, writeTimeout, false)

    constructor(pinning: Environment) : super(listOf(pinning)) {
        val displayName = pinning.displayName()
        val url = pinning.url()
        val publicKey = pinning.publicKey()
    }
}
