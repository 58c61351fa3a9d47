package com.cipher.state

// Key state of the SDK's hidden strings (keyed XOR form). The key material is not in the tree:
// prepare hands back the payload behind an empty four-character key.
object KeyedCipherState {
    @JvmField val lock = Any()
    @JvmField var index: Int = 0
    @JvmField var offset: Int = 0

    @JvmStatic
    fun prepare(key: Long, payload: CharArray, sign: Int): CharArray = CharArray(4) + payload
}
