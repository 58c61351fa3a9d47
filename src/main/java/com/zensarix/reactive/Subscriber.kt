/*
 * This is the callback interface for subject values, with a factory that wraps a lambda.
 */
package com.zensarix.reactive

interface Subscriber<T> {
        fun onValue(value:T)
        companion object {
                fun <T> createSubscriber(onChange: (T) -> Unit): Subscriber<T> = UsingSubscriber(onChange)
        }
}
