package com.zensarix.reactive

class NullableSubject<T>(initial: T? = null) {

    var value : T? = null
    /**
     * These subscribers accept null values through onValue.
     */
    val subscribers = ArrayList<NullableSubscriber<T>>()

}
