package com.dorralio.nxtenterprise.displayui

/**
 * unsubscribeAll should release every subscription the model holds.
 */
interface Model {
    /**
     *  Unsubscribe any subscriptions
     */
    fun unsubscribeAll()
}
