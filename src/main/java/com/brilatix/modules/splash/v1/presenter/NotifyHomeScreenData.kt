/*
 * Forwards one HomeScreenData value straight to the given result callback, unchanged.
 */
package com.brilatix.modules.splash.v1.presenter

import com.brilatix.modules.splash.v1.presenter.SplashV1Presenter.HomeScreenData

private fun notifyHomeScreenData(
    onResult: (HomeScreenData) -> Unit,
    it: HomeScreenData,
) {
    onResult(it)
}
