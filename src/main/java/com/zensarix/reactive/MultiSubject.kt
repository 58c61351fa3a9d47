package com.zensarix.reactive

/**
 * Subject which will notify on the same value pushed multiple times
 */
open class MultiSubject<T> : Subject<T> {
    constructor(initial: T? = null) : super(null) {
        data = initial
    }

    /**
     * New subscribers are added alongside existing ones instead of replacing them.
     */
    final override fun onlyAllowSingleSubscriber(): Boolean = false

    final override fun push(data: T?): Subject<T> {
        setData(data)
        return this
    }
}
