package com.dorralio.nxtenterprise.routing.parse

import com.dorralio.nxtenterprise.routing.parse.BaseParsers as P

// Uses the first parser's result, falling back to the second one when it fails.
infix fun <T, U: T?, V: T?> Parser<U>.or(q: Parser<V>): Parser<T?> {
    return Parser { stream -> this.parse(stream) ?: q.parse(stream) }
}
/**
 * Tries the parsers in list order and keeps the first non-null result. An empty list gives a
 * parser that always fails.
 */
@Suppress("UNCHECKED_CAST")
fun <T> anyOf(parsers: List<Parser<T>>): Parser<T> {
    // The failing seed makes the fold work for any list length without a special case.
    var p: Parser<T> = P.failToParse()
    parsers.forEach { nextP -> p = p.or<T, T, T>(nextP) as Parser<T> }
    return p
}

/**
 * [anyOf] of this list of parsers.
 */
@JvmName("anyOfList")
fun <T> List<Parser<T>>.anyOf(): Parser<T> = anyOf(this)
