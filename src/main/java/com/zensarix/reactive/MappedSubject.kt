/*
 * Keeps this subject's data set to transform applied to each value the parent hands its internal
 * subscriber. That subscriber is created in init, replaced on every subscribe call after the old
 * one is unsubscribed, and detached by unsubscribeAll.
 */
package com.zensarix.reactive

class MappedSubject constructor(val parentSubject: MultiSubject<Any>, val transform: (Any?) -> Any) :
        MultiSubject<Any>(null)
{

    private var parentSubscriber: Subscriber<Any>? = null

    init {
        // parentSubscriber is always null at this point, so nothing is unsubscribed here.
        parentSubscriber?.let(parentSubject::unsubscribe)
        val parentSub = Subscriber.createSubscriber<Any>{ a ->
            this.data = transform(a)
        }
        parentSubject.subscribe(parentSub)
        parentSubscriber = parentSub
    }

    override fun subscribe(subscriber: Subscriber<Any>): Subscriber<Any> {
        parentSubscriber?.let(parentSubject::unsubscribe)
        val parentSub = Subscriber.createSubscriber<Any>{ a ->
            this.data = transform(a)
        }
        parentSubject.subscribe(parentSub)
        parentSubscriber = parentSub

        return super.subscribe(subscriber)
    }

    override fun unsubscribeAll() {
        parentSubscriber?.let(parentSubject::unsubscribe)
        parentSubscriber = null
        super.unsubscribeAll()
    }

}
