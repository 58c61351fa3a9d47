/*
 * Fans each analytics call out to every subscribed AnalyticsWrapper, and is one itself. The
 * companion keeps one shared instance plus static forwarders, so callers report without holding a
 * reference. Calls reach nothing until subscribe registers a wrapper, and clear removes them all.
 */
package com.dorralio.nxtenterprise.analytics

import androidx.annotation.VisibleForTesting
import com.zensarix.reactive.TextUtils

class AnalyticsManager: AnalyticsWrapper {

    @VisibleForTesting
    val wrappers = mutableListOf<AnalyticsWrapper>()

    companion object {
        val analyticsManager = AnalyticsManager()

        fun clear() = analyticsManager.clear()

        fun identify(userId: String) = analyticsManager.identify(userId)

        // Goes through the interface default, which fills "NO_LABEL" and "NO_CATEGORY", so such
        // events pass the emptiness check.
        fun reportEvent(action: String) = reportEvent(action, mapOf())

        fun reportEvent(action: String, extras: Map<String, Any>) = analyticsManager.reportEvent(action, extras)

        fun reportEvent(action: String, label: String, category: String) = analyticsManager.reportEvent(action, label, category)

        fun reportEvent(action: String, label: String, category: String, extras: Map<String, Any>) = analyticsManager.reportEvent(action, label, category, extras)

        fun reportScreen(screen: String?) = reportScreen(screen, mapOf())

        fun reportScreen(screen: String?, extras: Map<String, Any>) = analyticsManager.reportScreen(screen, extras)

        fun subscribe(analyticsWrapper: AnalyticsWrapper) = analyticsManager.subscribe(analyticsWrapper)
    }

    fun clear() {
        wrappers.clear()
    }

    override
    fun identify(userId: String) = wrappers.forEach { it.identify(userId) }

    override
    fun reportEvent(action: String, label: String, category: String, extras: Map<String, Any>) {
        // An empty action, label or category drops the event for all wrappers.
        if (!TextUtils.isNullOrEmpty(action) && !TextUtils.isNullOrEmpty(label) && !TextUtils.isNullOrEmpty(category))
            wrappers.forEach { it.reportEvent(action, label, category, extras) }
    }

    override
    fun reportScreen(screenName: String?, extras: Map<String, Any>) {
        // A null or empty screen name is dropped here before any wrapper sees it.
        if (!TextUtils.isNullOrEmpty(screenName))
            wrappers.forEach { it.reportScreen(screenName, extras) }
    }

    fun subscribe(wrapper: AnalyticsWrapper) {
        wrappers.add(wrapper)
    }

}
