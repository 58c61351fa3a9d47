/*
 * Runs as a callable that, only when its flag is set, launches a coroutine on the presenter to
 * load the splash background image from the optional preloaded data.
 */
package com.brilatix.modules.splash.v1.presenter

import com.brilatix.entities.homecontent.PreloadedHomeData

internal class SplashV1BackgroundLoader(
    private val shouldLoadBackground: Boolean,
    private val presenter: SplashV1Presenter,
    private val preloadedData: PreloadedHomeData?
) : () -> Unit {
    override fun invoke() {
        if (shouldLoadBackground) {
            presenter.launchCoroutine {
                with(BackgroundImageLoader(presenter, preloadedData)) { loadBackgroundImage() }
            }
        }
    }
}
