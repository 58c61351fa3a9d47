/*
 * An ApiClient subclass whose constructors pick the Environment list handed to the superclass. The
 * no-argument and timeout forms pass the empty companion list, so nothing is pinned. The
 * Environment form passes a one-element list holding only that environment.
 */
package app.ble.gatt

import com.assaabloy.mobilekeys.api.tsm.Environment

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class PinnedHttpClient : ApiClient {

    private val logger: Logger = LoggerFactory.getLogger(PinnedHttpClient::class.java)!!

    companion object {
        /**
         * Built once, when the class is initialised, from three characters, each computed by
         * XORing a CharSourceD value with a constant.
         */
        @JvmField
        val DEFAULT_TAG: String = StringDecoder.ЏЏ040FЏ040F040F040F(
            "",
            (CharSourceD.ѭѭѭ046Dѭѭ046D() xor 0x31927916).toChar(),
            (CharSourceD.ѭѭѭ046Dѭѭ046D() xor 0x31927914).toChar(),
            (CharSourceD.ѭѭѭ046Dѭѭ046D() xor 0x31927904).toChar()
        )

        // The SDK's own pinned server environments are not in the tree: none is pinned by default.
        private val pinnedCertificates: List<Environment> = emptyList()
    }

    constructor() : super(pinnedCertificates)

    /**
     * The three timeouts go to the superclass unchanged, with false as its last argument.
     */
    constructor(connectTimeout: Int, readTimeout: Int, writeTimeout: Int)
            : super(pinnedCertificates, connectTimeout, readTimeout, writeTimeout, false)

    constructor(pinning: Environment) : super(listOf(pinning)) {
        val displayName = pinning.displayName()
        val url = pinning.url()
        val publicKey = pinning.publicKey()
    }
}
