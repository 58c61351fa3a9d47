package com.zensarix.reactive

/**
 * Subject which will only notify subscribers of new changes
 */
open class DistinctSubject<T> : Subject<T> {
    constructor(initial: T? = null) : super(null) {
        data = initial
    }

    /**
     * Pushing a value equal to the previous one does not reach subscribers.
     */
    final override fun onlyNotifyOnDistinct(): Boolean = true

    final override fun onlyAllowSingleSubscriber(): Boolean = false

}
