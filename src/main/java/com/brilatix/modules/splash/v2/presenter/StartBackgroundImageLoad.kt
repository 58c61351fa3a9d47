package com.brilatix.modules.splash.v2.presenter

import com.brilatix.entities.homecontent.PreloadedHomeData

/**
 * Starts loading the background image when requested.
 *
 * @param loadBackgroundImage whether to load background image
 * @param result preloaded home data
 */
internal fun startBackgroundImageLoad(presenter: SplashV2Presenter, loadBackgroundImage: Boolean, result: PreloadedHomeData) {
    if (loadBackgroundImage) {
        // Started through presenter.launch and not awaited; nothing happens when
        // loadBackgroundImage is false.
        presenter.launch { LoadBackgroundImageAction(presenter, result)(this) }
    }
}
