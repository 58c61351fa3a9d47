package com.cipher.state

// Decoding state of the SDK's hidden strings (grid form): the pair at hand and its grid places,
// no key material.
object GridCipherState {
    @JvmField val lock = Any()
    @JvmField var index: Int = 0
    @JvmField var first: Char = '\u0000'
    @JvmField var second: Char = '\u0000'
    @JvmField var firstRow: Int = 0
    @JvmField var firstColumn: Int = 0
    @JvmField var secondRow: Int = 0
    @JvmField var secondColumn: Int = 0
}
