/*
 * Wraps the Segment client behind a Remote Config switch. Creating an instance calls start, which
 * fetches config asynchronously and, once the "enable_analytics" flag reads true, installs the
 * Segment singleton a single time. identify, reportScreen and sendEvent all check the shared
 * enabled flag, so calls made before the fetch completes with the flag set are silently dropped.
 */
package com.dorralio.nxtenterprise.analytics

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dorralio.nxtenterprise.R
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import timber.log.Timber

class SegmentAnalytics(val context: Context) {

    init {
        start(context)
    }

    companion object {
        /**
         * Shared by every instance; written only from the Remote Config completion listener.
         */
        var enabled = false
            private set

        var initialized = false
            private set

        /**
         * Fetches and activates Remote Config, then enables Segment analytics
         * when the "enable_analytics" flag is set.
         *
         * @param context
         * Used to build the Segment {@link Analytics} instance.
         */
        fun start(context: Context) {
            // Once enabled, start returns at once; while it is false, each call issues a fresh
            // fetch.
            if (!enabled) {
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                remoteConfig.fetchAndActivate().addOnCompleteListener {
                    // The listener fires on failure as well as success, and the flag is read from
                    // whatever config is active at that point.
                    enabled = FirebaseRemoteConfig.getInstance().getBoolean("enable_analytics")
                    if (enabled && !initialized) {
                        try {
                            Analytics.Builder(context, context.getString(R.string.segment_write_key)).build().let {
                                Analytics.setSingletonInstance(it)
                            }
                        } catch (e: IllegalStateException) {
                            Timber.d(e, "Segment analytics is already set")
                        }

                        initialized = true
                    }
                }
            }
        }
    }

    fun identify(userId: String) {
        if (enabled) {
            Timber.d("Identify for user $userId")
            Analytics.with(context).identify(userId, Traits(), null)
        }
    }

    fun reportScreen(screenName: String?, properties: Map<String, Any>) {
        // Only null names are skipped here; an empty name still goes to Segment.
        if (enabled && screenName != null) {
            Timber.d("Logging screen for analytics: $screenName; properties: $properties")
            Analytics.with(context).screen(screenName,
                    Properties().apply {
                        properties.forEach {
                            // Extras are copied one by one into Segment Properties with their keys
                            // unchanged.
                            putValue(it.key, it.value)
                        }
                    })
        }
    }

    fun sendEvent(event: String, properties: Map<String, Any>) {
        if (enabled) {
            Timber.d("Logging event for analytics: $event; properties: $properties")
            Analytics.with(context).track(event,
                    Properties().apply {
                        properties.forEach {
                            putValue(it.key, it.value)
                        }
                })
        }
    }

}
