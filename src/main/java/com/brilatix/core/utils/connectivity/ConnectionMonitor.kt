package com.brilatix.core.utils.connectivity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import observers.ConnectionStatusObserver

/**
 * Monitors data connection state
 */
interface ConnectionMonitor {
    fun observeWithLifecycle(owner: LifecycleOwner, observe: ConnectionStatusObserver)

    /**
     * The observer stays registered until explicitly removed; no lifecycle ends it.
     */
    fun observeForever(observer: Observer<Boolean>)
}
