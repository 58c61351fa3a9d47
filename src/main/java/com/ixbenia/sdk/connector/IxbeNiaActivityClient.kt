/*
 * Declares a client subclass that also serves as Application.ActivityLifecycleCallbacks; its
 * protected constructor means only subclasses can build it. The created, resumed, paused and
 * save-state hooks do nothing, while the started, stopped and destroyed hooks throw
 * NullPointerException.
 */
package com.ixbenia.sdk.connector

import android.app.Activity
import android.app.Application
import android.os.Bundle

class IxbeNiaActivityClient protected constructor() : IxbeNiaClient(null!!, null!!, null, null, null, null, 0), Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        throw NullPointerException()
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        throw NullPointerException()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        throw NullPointerException()
    }
}
