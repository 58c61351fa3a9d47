/*
 * Interface through which callers follow a Boolean connection state, either tied to a lifecycle
 * owner or until removed.
 */
package com.brilatix.core.utils.connectivity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * Monitors data connection state
 */
interface ConnectionMonitor {
    fun observeWithLifecycle(owner: LifecycleOwner, observe: Observer<in Boolean>)

    fun observeForever(observer: Observer<in Boolean>)

    fun removeObserver(observer: Observer<in Boolean>)
}
