/*
 * Derives one subject's data from two parent subjects. Each parent gets an internal subscriber
 * that runs combiner on the value it receives and on the other parent's current data, then stores
 * the result in this subject's data. The parent subscriptions are made in init, remade on every
 * subscribe call, and dropped by unsubscribeAll.
 */
package com.zensarix.reactive

class CombinedSubject constructor(val firstSubject: MultiSubject<Any>,
                              val secondSubject:MultiSubject<Any>,
                              val combiner: ((a: Any?, b: Any?) -> Any))
                              : MultiSubject<Any>(null) {

    private var firstSubscriber: Subscriber<Any>? = null
    private var secondSubscriber: Subscriber<Any>? = null

    init {
        subscribeToParents()
    }

    private fun subscribeToParents() {
        // This detaches any previous parent subscribers first, so each parent holds at most one
        // subscriber from this object. During init both fields are still null, so nothing is
        // detached.
        firstSubscriber?.let(firstSubject::unsubscribe)
        secondSubscriber?.let(secondSubject::unsubscribe)

        val firstSub = Subscriber.createSubscriber<Any>{ a ->
            this.data = combiner(a, secondSubject.data)
        }
        firstSubject.subscribe(firstSub)
        firstSubscriber = firstSub

        val secondSub = Subscriber.createSubscriber<Any>{ b ->
            this.data = combiner(firstSubject.data, b)
        }
        secondSubject.subscribe(secondSub)
        secondSubscriber = secondSub
    }

    override fun subscribe(subscriber: Subscriber<Any>): Subscriber<Any> {
        subscribeToParents()
        return super.subscribe(subscriber)
    }

    /**
     * This detaches both parent subscribers and nulls their fields before clearing this subject's
     * own subscribers. A later subscribe call attaches the parents again.
     */
    override fun unsubscribeAll() {
        firstSubscriber?.let(firstSubject::unsubscribe)
        secondSubscriber?.let(secondSubject::unsubscribe)
        firstSubscriber = null
        secondSubscriber = null
        super.unsubscribeAll()
    }

}
