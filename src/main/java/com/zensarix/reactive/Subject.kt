package com.zensarix.reactive

import java.util.concurrent.ConcurrentLinkedQueue

/**
 *
 * A subject holds a value and notifies its subscribers when a value is pushed.
 * By default it keeps a single subscriber.
 */

open class Subject<T> {

    class LogInfo<T>


    /**
     * Its iteration tolerates removal during forEach, which notifySubscribers and one-shot
     * callbacks rely on.
     */
    @Transient
    private val subscribers: ConcurrentLinkedQueue<Subscriber<T>> = ConcurrentLinkedQueue()

    //push and subscribe and should not overlap... or behavior has errors
    @Transient
    private val lock = Any()

    /**
     * Null means nothing has been pushed yet; setData never stores null, so once set it stays
     * non-null.
     */
    var data: T? = null
        set(value) {
            synchronized(lock) {
                val prev = field
                // Null is not stored and subscribers skip it, but one-shot subscribers are still
                // removed.
                if (value != null) {
                    field = value
                }
                // Runs under the lock, so another thread's push or subscribe waits until all callbacks
                // finish.
                notifySubscribers(value, prev)
            }
        }

    fun getSubscribers() = subscribers

    // only kept in debug builds
    var logInfo: LogInfo<T>? = null
        get() = if (BuildConfig.DEBUG) field else null
        set(value) {
            // In release builds writes are dropped and reads always return null.
            if (BuildConfig.DEBUG) {
                field = value
            }
        }

    /**
     * With no data yet, f is registered but not called until the first non-null push.
     */
    constructor(f: ((T) -> Unit)? = null) {
        if (f != null) {
            this.subscribeWith(f)
        }
    }

    open fun notifyOnSubscribe(): Boolean = true

    open fun onlyAllowSingleSubscriber(): Boolean = true

    open fun onlyNotifyOnDistinct(): Boolean = false

    /**
     * Sets the subject value.
     * This method is overidden by children
     *
     * @param value the data to be sent to subscribers
     */
    open fun push(value: T?): Subject<T> {
        setData(value)
        return this
    }

    /**
     * Only push if subject has no initial data... like typical single source of truth
     * stateSubject.push(initial).pushIfEmpty(default)... will push default if no value from initial
     */
    fun pushIfEmpty(value: T?): Subject<T> {
        // Because data never goes back to null, this only takes effect before the first non-null
        // value.
        if (data == null) {
            setData(value)
        }
        return this
    }

    /**
     * Changes the subject to the new value
     * Value might be null if we just want to send a notification
     */
    internal fun setData(value: T?) {
        data = value
    }

    /**
     * Notifies subscribers (if applicable) when data changes
     */
    open fun notifySubscribers(value: T?, prev: T?) {
        if (onlyNotifyOnDistinct() && value == prev) {
            //nothing changed: subscribers are not notified, one-shot subscribers are still removed
        }
        // Equality here uses equals(), so an equal but distinct instance counts as unchanged.
        if ((onlyNotifyOnDistinct() && value != prev) || !onlyNotifyOnDistinct()) {
            subscribers.forEach { subscriber ->
                if (value != null) {
                    subscriber.onValue(value)
                }
            }
        }
        // Every one-shot is dropped after any push, even a null or unchanged one that never called
        // it.
        val toRemove = subscribers.filterIsInstance<OneShotSubscriber<T>>()
        toRemove.forEach { oneShot ->
            unsubscribe(oneShot)
        }
    }

    /**
     * Subscribe the provided subscriber to changes in the subject
     *
     * @param subscriber
     */
    open fun subscribe(subscriber: Subscriber<T>): Subscriber<T> {
        synchronized(lock) {
            if (onlyAllowSingleSubscriber()) {
                // In single-subscriber mode the new subscriber replaces the previous one.
                subscribers.clear()
            }
            subscribers.add(subscriber)
            // A late subscriber gets the current value at once; a one-shot is then removed so it
            // fires only once.
            if (data != null && notifyOnSubscribe()) {
                subscriber.onValue(data!!)
                if (subscriber is OneShotSubscriber<T>) {
                    unsubscribe(subscriber)
                }
            }
        }
        return subscriber
    }

    /**
     * Subscribes a oneShot subscriber which automatically unsubs
     * This means that when push is run on the subject, the subscriber gets values, and then unsubs
     */
    fun subscribeOnceWith(f: (T) -> Unit): Subscriber<T> {
        return subscribe(OneShotSubscriber.using(f))
    }

    fun subscribeWith(f: (T) -> Unit): Subscriber<T> {
        return subscribe(Subscriber.createSubscriber(f))
    }

    /**
     * Sends a null notification to subscribers; the stored value is left unchanged
     */
    fun clear() {
        setData(null)
    }

    /**
     * Unsubscribes the provided subscriber from future changes in the subject
     *
     *
     * Accepts a subscriber because it's assumed that the client keeps it during the lifetime of the subscription
     *
     * @param subscriber the previous subscriber
     */
    fun unsubscribe(subscriber: Subscriber<T>) {
        synchronized(lock) {
            subscribers.remove(subscriber)
        }
    }

    /**
     * Unsubscribe all subscribers for this subject.
     */
    open fun unsubscribeAll() {
        synchronized(lock) {
            subscribers.clear()
        }
    }

    override fun toString(): String {
        // Prints "null" before any value has been pushed.
        return data.toString()
    }

}
