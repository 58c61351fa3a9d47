package com.zensarix.reactive

/**
 * Holds a single callback that can be reset with [unsubscribeAll].
 */
class Signal {

    /**
     * Excluded from Java serialization; unsubscribeAll swaps in a no-op instead of null.
     */
    @Transient
    var subscriber: () -> Unit = {}

    fun unsubscribeAll() {
        subscriber = {}
    }

    /**
     * Fires the signal: the subscriber runs now.
     */
    operator fun invoke() = subscriber()

}
