/*
 * Forwards analytics events and screen views to a Google Analytics Tracker and tags each hit with
 * custom dimensions taken from the ZensaRixSDK singleton's organization and cartel. identify does
 * nothing, and both report methods ignore their extras maps. Events carry dimensions 1, 2, 5 and 6
 * whenever an organization exists, plus 3 and 4 when it has a cartel.
 */
package com.dorralio.analytics

import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.zensarix.reactive.TextUtils
import com.dorralio.livesafesdk.base.ZensaRixSDK
import com.dorralio.nxtenterprise.analytics.AnalyticsWrapper

class GaSdkWrapper(val tracker: Tracker) : AnalyticsWrapper {
    override fun identify(userId: String) {
       // no-op
    }

    override fun reportEvent(action: String, label: String, category: String, extras: Map<String, Any>) {
        val builder = HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
        // An empty or null label is left unset, so such hits carry no label.
        if (!TextUtils.isNullOrEmpty(label)) builder.setLabel(label)

        // Without an organization the event is still sent, with only category, action and any
        // label.
        if (ZensaRixSDK.getInstance() != null && ZensaRixSDK.getInstance().organization != null) {
            builder.setCustomDimension(1, ZensaRixSDK.getInstance().organizationId.toString())
            builder.setCustomDimension(2, ZensaRixSDK.getInstance().organization.name)
            if (ZensaRixSDK.getInstance().organization.cartel != null) {
                builder.setCustomDimension(3, ZensaRixSDK.getInstance().organization.cartel.id.toString())
                builder.setCustomDimension(4, ZensaRixSDK.getInstance().organization.cartel.name)
            }
            // set bundle id here
            builder.setCustomDimension(5, PackageHelper.packageName)
            // set version name here
            builder.setCustomDimension(6, "5.1.4")
        }
        tracker.send(builder.build())
    }

    override fun reportScreen(screenName: String?, extras: Map<String, Any>) {
        // A null screen name sends no hit.
        screenName?.let {
            // The screen name is stored on the tracker, so later hits from it keep this name.
            tracker.setScreenName(screenName)
            val builder = HitBuilders.ScreenViewBuilder()
            // Screen views also require a cartel, so an organization without one gets no
            // dimensions here, unlike events.
            if (ZensaRixSDK.getInstance() != null && ZensaRixSDK.getInstance().organization != null && ZensaRixSDK.getInstance().organization.cartel != null) {
                builder.setCustomDimension(1, ZensaRixSDK.getInstance().organizationId.toString())
                builder.setCustomDimension(2, ZensaRixSDK.getInstance().organization.name)

                    builder.setCustomDimension(3, ZensaRixSDK.getInstance().organization.cartel.id.toString())
                    builder.setCustomDimension(4, ZensaRixSDK.getInstance().organization.cartel.name)

            }
            tracker.send(builder.build())
        }
    }
}
