package com.dorralio.nxtenterprise.utils

/**
 * Base62 encoding of non-negative ids (digits, then upper case, then lower case letters).
 */
object Base62 {
    private const val ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"

    @JvmStatic
    fun encode(value: Long): String {
        if (value == 0L) return "0"
        var rest = value
        val sb = StringBuilder()
        while (rest > 0) {
            sb.append(ALPHABET[(rest % 62).toInt()])
            rest /= 62
        }
        return sb.reverse().toString()
    }

    @JvmStatic
    fun decode(text: String): Long = text.fold(0L) { acc, c -> acc * 62 + ALPHABET.indexOf(c) }
}
