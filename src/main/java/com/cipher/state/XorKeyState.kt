package com.cipher.state

// Key state of the SDK's hidden strings (XOR form). The key material is not in the tree: expand
// hands back the payload behind an empty four-character key, so a decode yields what it was given.
object XorKeyState {
    @JvmField val lock = Any()
    @JvmField var index: Int = 0
    @JvmField var keyIndex: Int = 0

    @JvmStatic
    fun expand(seed: Long, payload: CharArray, key: Int): CharArray = CharArray(4) + payload
}
