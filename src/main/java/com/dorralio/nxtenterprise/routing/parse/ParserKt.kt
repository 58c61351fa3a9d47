package com.dorralio.nxtenterprise.routing.parse

import com.dorralio.nxtenterprise.routing.parse.BaseParsers as P

// Uses the first parser's result, falling back to the second one when it fails.
fun <T, U: T?, V: T?> Parser<U>.or(q: Parser<V>): Parser<T?> {
    return Parser { stream -> this.parse(stream) ?: q.parse(stream) }
}
/**
 * Tries the parsers in list order and keeps the first non-null result. An empty list gives a
 * parser that always fails.
 */
fun <T> anyOf(parsers: List<Parser<T?>>): Parser<T?> {
    // The failing seed makes the fold work for any list length without a special case.
    var p: Parser<T?> = P.failToParse()
    parsers.forEach { nextP -> p = p.or(nextP) }
    return p
}
