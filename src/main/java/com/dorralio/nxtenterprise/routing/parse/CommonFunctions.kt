/*
 * Helpers for turning a URL into a flat token list: splitUrl yields path segments followed by
 * alternating query keys and values, and behead and value let parsers consume that list one token
 * at a time.
 */
package com.dorralio.nxtenterprise.routing.parse

import timber.log.Timber

/**
 * Null for an empty list; otherwise the head and a new list of the rest.
 */
fun <T> List<T>.behead(): Pair<T, List<T>>? =
    this.getOrNull(0)?.let { Pair(it, this.drop(1)) }

fun String.safeToInt(): Int? {
    return try {
        this.toInt()
    } catch (e: NumberFormatException) {
        null
    }
}

fun splitUrl(url: String) : List<String> {
    val splitQuery = url.removePrefix("zensarix://").removePrefix("/").removeSuffix("/").split("?") // explicitly nonnull
    if (splitQuery.size > 2) {
        throw BadUrlException("Too many question marks in URL")
    }
    val splitPath = splitQuery[0].split("/")
    val splitKeyValuePairsList: List<String> = splitQuery.getOrNull(1)?.split("&")?.flatMap {
        // Skip a query parameter that does not contain exactly one "="
        if (it.count { it == '=' } != 1) {
            Timber.d("URL parsing Malformed query parameter: $it")
            listOf<String>()
        } else {
            it.split("=")
        }
    } ?: listOf<String>()
    // Continuing the example: ["a", "b", "x", "1"].
    return splitPath + splitKeyValuePairsList
}

fun <T> Pair<T, List<String>>?.value(): T? = this?.first
