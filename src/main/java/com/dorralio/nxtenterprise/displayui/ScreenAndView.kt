/*
 * Pairs a screen with its activity and gets a view for it. The view cached under the screen's
 * vmHashCode is reused, or else the layout is inflated with no parent.
 */
package com.dorralio.nxtenterprise.displayui

import android.app.Activity
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View

data class ScreenAndView(val screen: Screen<*, *>, val activity: Activity) {
    private fun tryCache(cache: LruCache<Int, View>) = cache[screen.vmHashCode]

    fun getView(cache: LruCache<Int, View>): View {
        val view = tryCache(cache) ?: LayoutInflater.from(activity).inflate(screen.layout, null)

        // Runs on hits too and stores the same view again.
        cache.put(screen.vmHashCode, view)
        return view
    }
}
