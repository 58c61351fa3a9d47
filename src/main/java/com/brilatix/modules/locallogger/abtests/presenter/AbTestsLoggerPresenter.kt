/*
 * Loads every LaunchDarkly flag when the view is created, stores the flags, and shows either all
 * of them or a key-filtered subset; a tap plays a haptic tick. bindView must run before
 * onViewCreated for the flags to reach the screen. filterVariations filters the stored map, so
 * before onViewCreated it shows nothing.
 */
package com.brilatix.modules.locallogger.abtests.presenter

import com.brilatix.core.di.HapticEngine
import com.brilatix.core.modules.view.BaseView
import com.brilatix.modules.locallogger.abtests.contract.AbTestsLoggerContract
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LaunchDarklyException
import timber.log.Timber
import javax.inject.Inject

class AbTestsLoggerPresenter @Inject constructor(
    private val hapticEngine: HapticEngine,
    private val router: AbTestsLoggerContract.Router
) : AbTestsLoggerContract.Presenter {

    var variations: Map<String, LDValue> = mutableMapOf()

    private var view: AbTestsLoggerContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The safe cast leaves view null for views not implementing the contract's View, which
        // makes later show calls do nothing.
        this.view = view as? AbTestsLoggerContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun onViewCreated() {
        // Any failure to obtain the client is logged and turned into null, so the screen gets an
        // empty list instead of an exception.
        val client = try {
            LDClient.get()
        } catch (e: Throwable) {
            if (e is LaunchDarklyException)  {
                Timber.d(e, "LaunchDarkly#build() has not been called")
            } else {
                Timber.d(e, "Unable to get LDClient instance")
            }
            null
        }

        // A missing client and an empty flag set both produce an empty map.
        variations = client?.allFlags().takeIf { it.orEmpty().isNotEmpty() }.orEmpty()
        view?.showVariations(variations)
    }

    fun filterVariations(query: String?) {
        view?.run {
            // A null or empty query shows every flag; otherwise keys match by case-insensitive
            // substring, so "dark" matches "DarkMode".
            showVariations(variations.filter { query.isNullOrEmpty() || it.key.contains(query, ignoreCase = true) })
        }
    }

    /**
     * A tapped flag row answers with a light haptic tick; nothing else changes.
     */
    fun clickVariation() {
        hapticEngine.playLightTick()
    }

    override fun onViewDestroyed() {}

    override fun loadLocalization(languages: List<String>) {}
}
