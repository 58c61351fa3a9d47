/*
 * Exposes connectivity as a LiveData Boolean. When the first observer becomes active, the current
 * state is posted and then the default-network callback is registered. After that, the callback
 * posts only the opposite of the last posted value. postValue drops repeats under a lock, and
 * setValue drops values equal to the current one. The callback is unregistered when no observers
 * are active.
 */
package com.brilatix.core.utils.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import javax.inject.Inject

/**
 * Observes connection state and notifies observers. Emits to observers only when the connection state changes
 * */
class ConnectionMonitorImpl @Inject constructor(context: Context) :
    LiveData<Boolean>(),
    ConnectionMonitor {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * This is the value last handed to postValue, which can lead value until the main thread
     * applies it. It is volatile so the callback thread reads the latest write.
     */
    @Volatile
    private var lastPosted: Boolean? = null

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Compared with == because the last posted state is null until the first emission.
            if (lastPosted == false) {
                postValue(true)
            }
        }

        // A loss is reported only after true was posted, so repeated losses post nothing.
        override fun onLost(network: Network) {
            if (lastPosted == true) {
                postValue(false)
            }
        }

        override fun onUnavailable() {
            if (lastPosted == true) {
                postValue(false)
            }
        }
    }

    override fun observeWithLifecycle(owner: LifecycleOwner, observe: Observer<in Boolean>) {
        observe(owner, observe)
    }

    /**
     * This skips equal values on the main thread and leaves lastPosted unchanged.
     */
    override fun setValue(value: Boolean) {
        if (this.value != value) {
            super.setValue(value)
        }
    }

    /**
     * Synchronized so the check and update of lastPosted are one step across threads; posting true
     * twice sends only one value.
     */
    @Synchronized
    override fun postValue(value: Boolean) {
        if (lastPosted != value) {
            lastPosted = value
            super.postValue(value)
        }
    }

    /**
     * The first post runs before registering so lastPosted is non-null when callbacks arrive,
     * because onAvailable reacts only to false. With no active network, false is posted.
     */
    override fun onActive() {
        connectivityManager.activeNetworkInfo?.also { postValue(it.isConnectedOrConnecting) }
            ?: postValue(false)
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    /**
     * lastPosted keeps its value, so after reactivation only a changed state is posted.
     */
    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
