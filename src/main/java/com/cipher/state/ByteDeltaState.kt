package com.cipher.state

// Decoding state of the SDK's hidden strings (byte-delta form): plain counters, no key material.
object ByteDeltaState {
    @JvmField val lock = Any()
    @JvmField var position: Int = 0
    @JvmField var current: Char = '\u0000'
    @JvmField var previous: Char = '\u0000'
    @JvmField var count: Int = 0
}
