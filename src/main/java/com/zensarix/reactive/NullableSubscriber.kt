/*
 * Receives each value a NullableSubject sets, null included.
 */
package com.zensarix.reactive

interface NullableSubscriber<T> {
    fun onValue(value: T?)
}
