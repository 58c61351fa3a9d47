/*
 * A subscriber that passes each received value straight to the lambda it was built with.
 */
package com.zensarix.reactive

class UsingSubscriber<T> constructor(private val onChange: (T) -> Unit) : Subscriber<T> {
    override fun onValue(value: T) = onChange(value)
}
