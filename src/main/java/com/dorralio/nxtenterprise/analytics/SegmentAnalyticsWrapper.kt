/*
 * Adapts SegmentAnalytics to AnalyticsWrapper, forwarding each call to the shared segment
 * instance.
 */
package com.dorralio.nxtenterprise.analytics

import android.content.Context

class SegmentAnalyticsWrapper(val context: Context, private val segment: SegmentAnalytics): AnalyticsWrapper {

    override
    fun identify(userId: String) = segment.identify(userId)

    override
    fun reportEvent(action: String, label: String, category: String, extras: Map<String, Any>) {
        // Only the action and extras reach Segment; label and category are not sent.
        segment.sendEvent(action, extras)
    }

    override
    fun reportScreen(screenName: String?, extras: Map<String, Any>) = segment.reportScreen(screenName, extras)

}
