/*
 * Supplies primitive parsers over a list of URL tokens; each takes the remaining tokens and
 * returns the parsed value paired with the leftover tokens, or null on failure.
 */
package com.dorralio.nxtenterprise.routing.parse

object BaseParsers {
    val parseAnyString: Parser<String> = Parser { it.behead() }
    val parseAnyInt: Parser<Int> = parseAnyString.mapWithFailure { it.safeToInt() }
    val parseAnyInteger: Parser<Int> = parseAnyInt
    val parseAnyLong: Parser<Long> = parseAnyString.mapWithFailure { it.toLongOrNull() }
    val parseAnylong: Parser<Long> = parseAnyLong
    /**
     * Never fails: toBoolean gives true only for "true" in any letter case, so "yes" yields false.
     */
    val parseAnyBoolean: Parser<Boolean> = parseAnyString.map { it.toBoolean() }
    val parseAnyboolean: Parser<Boolean> = parseAnyBoolean
    val parseEndOfInput: Parser<Unit> = Parser {
        if (it.isEmpty()) {
            Unit to emptyList()
        } else {
            // Input is left over, so this is not the end
            null
        }
    }

    fun <T> failToParse(): Parser<T> = Parser { null }

    /**
     * Consumes no tokens; a null t makes it fail.
     */
    fun <T> just(t: T): Parser<T> = Parser {
        if (t != null) {
            t to it
        } else {
            null
        }
    }

    fun parseString(string: String): Parser<String> = Parser {
        if (it.getOrNull(0) == string) {
            it.behead()
        } else {
            null
        }
    }
}
