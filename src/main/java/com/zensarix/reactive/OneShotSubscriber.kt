/*
 * Marks subscribers that Subject removes after notifying them. using wraps a lambda that runs on
 * each onValue.
 */
package com.zensarix.reactive

interface OneShotSubscriber<T> : Subscriber<T> {
    companion object {
        fun <T> using(action: (T) -> Unit): OneShotSubscriber<T> =
                object : OneShotSubscriber<T> {
                    override fun onValue(value: T) = action(value)
                }
    }
}
