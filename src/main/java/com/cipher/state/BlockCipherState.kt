package com.cipher.state

// Decoding state of the SDK's hidden strings (block form): a plain position, no key material.
object BlockCipherState {
    @JvmField val lock = Any()
    @JvmField var index: Int = 0
}
