/*
 * Contract for an analytics backend: identify a user, report events and report screens.
 */
package com.dorralio.nxtenterprise.analytics

interface AnalyticsWrapper {

    fun identify(userId: String)

    /**
     * Fills placeholder label and category, so implementers write only the four-argument form.
     */
    fun reportEvent(action: String, extras: Map<String, Any> = mapOf()) = reportEvent(action, "NO_LABEL", "NO_CATEGORY", extras)

    fun reportEvent(action: String, label: String, category: String, extras: Map<String, Any> = mapOf())

    fun reportScreen(screenName: String?, extras: Map<String, Any> = mapOf())

}
