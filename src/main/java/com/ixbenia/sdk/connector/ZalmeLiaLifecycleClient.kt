package com.ixbenia.sdk.connector

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.ixbenia.sdk.ZalmeLiaClientCallback

/**
 * Lifecycle observing implementation for the [IxbeNiaClient].
 */
class ZalmeLiaLifecycleClient
/**
 * @param[lifecycleOwner] Owner whose lifecycle this client observes
 * @param[context] Context used by the ZalmeLiaController
 * @param[callback] The [ZalmeLiaClientCallback] containing the callbacks
 * @param[baseUrl] Link to Origo Cloud environment
 * @param[applicationId] This is your application id, which can be found in your Origo Cloud
 * @param[origoUuid] This is your unique user id that you should generate or receive
 * @param[origoAppDescription] This is your origo application description found in your Origo Cloud
 */(
    lifecycleOwner: LifecycleOwner,
    context: Context,
    callback: ZalmeLiaClientCallback,
    baseUrl: String,
    applicationId: String,
    origoUuid: String,
    origoAppDescription: String
) : IxbeNiaClient(context, callback, baseUrl, applicationId, origoUuid, origoAppDescription, 2) {

    // Registering in init makes the lifecycle replay events up to its current state, so onStart
    // runs at once if the owner is already started.
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
    }

    // onStop overrides the base class method and also receives the ON_DESTROY event, since
    // nothing binds the service again when the owner starts again.
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public override fun onStop() {
        super.onStop()
    }
}
