package com.cipher.state

// Decoding state of the SDK's hidden strings (table form): a plain position, no key material.
object TableCipherState {
    @JvmField val lock = Any()
    @JvmField var index: Int = 0
}
