/*
 * Char helpers: b rejects radixes outside 2..36, c returns a decimal digit's value or throws, and
 * d treats whitespace or space characters as blank.
 */
@file:JvmName("CharsKt")
@file:JvmMultifileClass

package kotlin.text

public fun b(radix: Int) {
    if (radix !in 2..36) {
        throw IllegalArgumentException("radix $radix was not in valid range ${2..36}")
    }
}

public fun Char.c(): Int {
    val digit = Character.digit(code, 10)
    if (digit < 0) {
        throw IllegalArgumentException("Char $this is not a decimal digit")
    } else {
        return digit
    }
}

public fun Char.d(): Boolean = Character.isWhitespace(this) || Character.isSpaceChar(this)
