/*
 * Implements DallanexInterface as an open class that an injection framework can build from the
 * Application through its Inject constructor. Subclasses may add behaviour but cannot override
 * attach or disconnect, which are final.
 */
package com.dallanex.kastlecontroller

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject

open class DallanexSdk @Inject constructor(application: Application) : DallanexInterface {
    private val dallanexResponseListener = object {}

    fun registerListener(listener: Any) {

    }

    fun registerNotificationListener(listener: Any) {

    }

    final override fun disconnect() {

    }

    final override fun attach(context : Context, activity : FragmentActivity?) {

    }
}
