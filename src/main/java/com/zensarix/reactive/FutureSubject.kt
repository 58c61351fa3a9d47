package com.zensarix.reactive

/**
 * FutureSubject does not hand its current value to new subscribers, they only get later pushes
 */
open class FutureSubject<T> : Subject<T> {
    constructor(f: ((T) -> Unit)? = null) : super(f)

    /**
     * Subscribers added after a push wait for the next push.
     */
    override fun notifyOnSubscribe(): Boolean = false
}
