/*
 * Turns analytics events and screen views into flat maps of Google Analytics parameters and passes
 * them to a GoogleAnalyticsService to send. Each report builds a fresh GaTrackingModel, so user
 * and organization values are read at report time. toQueryMap fills the shared keys, then
 * makeEventMap or makeScreenMap adds the hit type and its own keys. Sending runs on the io
 * scheduler only when shouldLogAnalytics allows it, and identify does nothing.
 */
package com.dorralio.analytics

import androidx.annotation.VisibleForTesting
import com.dorralio.nxtenterprise.analytics.AnalyticsWrapper
import rx.schedulers.Schedulers

class GaAnalyticsWrapper(val service: GoogleAnalyticsService) : AnalyticsWrapper {

    override fun identify(userId: String) {
        // no-op
    }

    override fun reportEvent(action: String, label: String, category: String, extras: Map<String, Any>) {
        // The map is built before the logging check, so it is built even when nothing is sent.
        val map = makeEventMap(action, label, category)
        if (shouldLogAnalytics()) {
            service.sendAnalytics(map)?.subscribeOn(Schedulers.io())?.subscribe({ map.toString() }) {  }
        }
    }

    override fun reportScreen(screenName: String?, extras: Map<String, Any>) {
        // A null screen name skips the report entirely.
        if (screenName != null) {
            val map = makeScreenMap(screenName)
            if (shouldLogAnalytics()) {
                service.sendAnalytics(map).subscribeOn(Schedulers.io()).subscribe({ map.toString() }) {  }
            }
        }
    }

    fun Map<String, String>.toUrl(): String {
        // For a map of "a" to "1" this yields "?a=1&": every entry, including the last, is
        // followed by an ampersand.
        val result = StringBuilder("?")
        for (entry in entries) {
            result.append("${entry.key}=${entry.value}&")
        }
        return result.toString()
    }

    private fun shouldLogAnalytics(): Boolean {
        // testOverride is checked first, so while it is true every report is sent whatever
        // PackageHelper says.
        return testOverride || PackageHelper.isProductionApp()
    }

    private fun makeScreenMap(screenName: String): Map<String, String> {
        val eventMap = toQueryMap(GaTrackingModel())
        eventMap["t"] = "screenview"
        eventMap["cd"] = screenName
        return eventMap
    }

    private fun makeEventMap(action: String, label: String, category: String): Map<String, String> {
        val eventMap = toQueryMap(GaTrackingModel())
        eventMap["t"] = "event"
        eventMap["ec"] = category
        eventMap["ea"] = action
        eventMap["el"] = label
        return eventMap
    }

    /**
     * Keys cd1 to cd4 are added only when the matching model value is non-null, so they may be
     * absent from the map; every other key is always present.
     */
    private fun toQueryMap(model: GaTrackingModel): HashMap<String, String> {
        val queryMap = HashMap<String, String>()

        // ga version 1
        queryMap["v"] = "1"

        // tracking id
        queryMap["tid"] = model.gaTrackingId

        // client id - track by user id
        queryMap["cid"] = model.userId.toString()

        // app name
        queryMap["an"] = "ExampleApp"

        // custom dimension - Organization
        model.leafId?.let { queryMap["cd1"] = it.toString() }
        model.leafName?.let { queryMap["cd2"] = it }

        // custom dimension - Cartel
        model.cartelId?.let { queryMap["cd3"] = it.toString() }
        model.cartelName?.let { queryMap["cd4"] = it }

        // custom dimension - Bundle ID
        queryMap["cd5"] = model.bundleId

        // custom dimension - Version Number
        queryMap["cd6"] = model.versionNumber

        return queryMap
    }

    companion object {
        @VisibleForTesting
        var testOverride = true

        fun googleAnalyticsTrackingId() = "UA-00000000-0"
    }
}
