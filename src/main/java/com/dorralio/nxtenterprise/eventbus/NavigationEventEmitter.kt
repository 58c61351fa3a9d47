/*
 * Provides one app-wide subject through which navigation events are pushed, logging each event
 * before handing it to the inherited push.
 */
package com.dorralio.nxtenterprise.eventbus

import com.zensarix.reactive.FutureSubject
import com.zensarix.reactive.Subject

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class NavigationEventEmitter @Inject constructor() : FutureSubject<NavigationEvent>() {
    fun pushFromSource(data: NavigationEvent, source: String) {
        Timber.d("Emitting $data from $source")
        // Calls super.push rather than the overridden push so the event is logged once, with its
        // source, not twice.
        super.push(data)
    }

    override fun push(data: NavigationEvent?): Subject<NavigationEvent> {
        Timber.d("Emitting $data")
        return super.push(data)
    }
}
