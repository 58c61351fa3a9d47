/*
 * Acts as a success callback: when its flag is true it launches a presenter coroutine that loads
 * the background image with preloadedData, and otherwise it does nothing.
 */
package com.brilatix.modules.splash.v1.presenter

import com.brilatix.entities.homecontent.PreloadedHomeData

internal class SegmentAnalyticsFirstBackground(
    private val forceRefresh: Boolean,
    private val presenter: SplashV1Presenter,
    private val preloadedData: PreloadedHomeData?,
) : () -> Unit {
    override fun invoke() {
        if (forceRefresh) {
            presenter.launchCoroutine {
                with(BackgroundImageLoader(presenter, preloadedData)) { loadBackgroundImage() }
            }
        }
    }
}
