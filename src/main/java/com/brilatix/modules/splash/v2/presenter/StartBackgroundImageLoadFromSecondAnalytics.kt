/*
 * Launches LoadBackgroundImageAction for the preloaded home data on the presenter's scope, only
 * when loadBackgroundImage is true.
 */
package com.brilatix.modules.splash.v2.presenter

import com.brilatix.entities.homecontent.PreloadedHomeData

internal fun startBackgroundImageLoadFromSecondAnalytics(presenter: SplashV2Presenter, loadBackgroundImage: Boolean, result: PreloadedHomeData) {
    if (loadBackgroundImage) {
        // The action is invoked with the launched coroutine's scope as its argument.
        presenter.launch { LoadBackgroundImageAction(presenter, result)(this) }
    }
}
