/*
 * Keeps one nullable value and pushes each new value, null included, to subscribers in the order
 * they subscribed; subscribing does not replay the current value.
 */
package com.zensarix.reactive

class NullableSubject<T>(initial: T? = null) {

    var value : T? = initial
    val subscribers = ArrayList<NullableSubscriber<T>>()

    val data: T?
        get() = value

    /**
     * Stores [newValue], null included, and hands it to every subscriber.
     */
    fun setAndInvalidate(newValue: T?) {
        value = newValue
        // Iterating a copy lets a subscriber subscribe others mid-notification without a
        // ConcurrentModificationException; those newcomers only hear later values.
        subscribers.toList().forEach { it.onValue(newValue) }
    }

    fun subscribe(subscriber: NullableSubscriber<T>): NullableSubscriber<T> {
        // There is no duplicate check, so a subscriber added twice is notified twice.
        subscribers.add(subscriber)
        return subscriber
    }
}
