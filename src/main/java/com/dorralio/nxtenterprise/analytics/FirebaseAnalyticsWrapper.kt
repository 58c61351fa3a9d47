/*
 * Sends analytics to Firebase, turning each extras map into a Bundle of string values. Events
 * carry the extras plus category and label, logged under the action name, while screens log a
 * SCREEN_VIEW event with only the extras.
 */
package com.dorralio.nxtenterprise.analytics

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsWrapper(private val firebaseAnalytics: FirebaseAnalytics): AnalyticsWrapper {

    private fun toBundle(extras: Map<String, Any>): android.os.Bundle =
            android.os.Bundle().apply {
                extras.forEach {
                    // keep only the letters of the key
                    val keyName =
                            it.key.filter {
                                // Non-letter characters are dropped, so "content_type" becomes
                                // "contenttype"; keys that differ only in such characters collapse
                                // into one entry, and the later one wins.
                                it.isLetter()
                            }

                    // Every value is stored as its toString text, so a list such as the media
                    // extras arrives as one string.
                    val value = it.value?.toString() ?: "[]"

                    putString(keyName, value)
                }
            }

    override
    fun identify(userId: String) {
        firebaseAnalytics.setUserId(userId)
    }

    override
    fun reportEvent(action: String, label: String, category: String, extras: Map<String, Any>) {
        val bundleOfLearning =
                toBundle(extras)
                        .apply {
                            // Put after the extras, so category and label overwrite any extras
                            // keys with those same names.
                            putString("category", category)
                            putString("label", label)
                        }

        firebaseAnalytics.logEvent(action, bundleOfLearning)
    }

    override
    fun reportScreen(screenName: String?, extras: Map<String, Any>) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, toBundle(extras))
    }

}
