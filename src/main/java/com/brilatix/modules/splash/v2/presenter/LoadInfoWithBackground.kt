package com.brilatix.modules.splash.v2.presenter

import com.brilatix.entities.homecontent.PreloadedHomeData

/**
 * Loads info for segment analytics and then starts the background image load.
 *
 * @param loadCustomLogo passed on to the presenter
 * @param result preloaded home data
 * @param loadBackgroundImage whether to load background image
 */
internal fun loadInfoWithBackground(presenter: SplashV2Presenter, loadCustomLogo: Boolean, result: PreloadedHomeData, loadBackgroundImage: Boolean) {
    // The background load is started from the callback, so it runs only if
    // loadInfoForSegmentAnalytics invokes it.
    presenter.loadInfoForSegmentAnalytics(loadCustomLogo, result) {
        startBackgroundImageLoad(presenter, loadBackgroundImage, result)
    }
}
