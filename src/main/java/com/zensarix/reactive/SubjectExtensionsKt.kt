/*
 * Builds a subject whose data is true only when both parents' latest values are exactly true. Null
 * or non-Boolean values count as false.
 */
package com.zensarix.reactive

fun combine(subject1: MultiSubject<Any>, subject2: MultiSubject<Any>): MultiSubject<Any> {
    return CombinedSubject(subject1, subject2) { value1, value2 ->
        val value1Bool = value1 == true
        val value2Bool = value2 == true
        return@CombinedSubject value1Bool && value2Bool
    }
}
