/*
 * Tracks whether any activity of the app is started and which activity classes exist, by counting
 * onActivityStarted minus onActivityStopped and keeping simple class names from onActivityCreated
 * until onActivityDestroyed.
 */
package com.dorralio.nxtenterprise.lsmodules

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * A basic implementation of [Application.ActivityLifecycleCallbacks] to keep track of the application lifecycle.
 */

class LsActivityLifeCycleCallback : Application.ActivityLifecycleCallbacks {

    private var count = 0
    /**
     * Duplicates are kept: two live instances of one class add its name twice, and destroying one
     * removes a single entry, so the class still reads as present.
     */
    private val createdActivities = arrayListOf<String>()

    val isClientAppOpen get() = count > 0
    fun isActivityCreatedInBackStack(activity: Class<out Activity>) =
        createdActivities.contains(activity.simpleName)

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
        count++
    }

    override fun onActivityDestroyed(activity: Activity) {
        createdActivities.remove(activity::class.java.simpleName)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
        count--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        createdActivities.add(activity::class.java.simpleName)
    }

}
