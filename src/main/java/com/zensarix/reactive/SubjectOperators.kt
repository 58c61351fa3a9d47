package com.zensarix.reactive

/**
 * A subject that follows this one through [transform].
 */
@Suppress("UNCHECKED_CAST")
fun <T, U> MultiSubject<T>.map(transform: (T) -> U): MultiSubject<U> =
    MappedSubject(this as MultiSubject<Any>) { transform(it as T) as Any } as MultiSubject<U>

/**
 * True while both subjects hold true (see [combine]).
 */
@Suppress("UNCHECKED_CAST")
fun MultiSubject<Boolean>.combine(other: MultiSubject<Boolean>): MultiSubject<Boolean> =
    combine(this as MultiSubject<Any>, other as MultiSubject<Any>) as MultiSubject<Boolean>
