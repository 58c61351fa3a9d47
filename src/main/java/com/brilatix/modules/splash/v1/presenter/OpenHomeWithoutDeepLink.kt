/*
 * Opens home through the view with a null link; does nothing without an attached view.
 */
package com.brilatix.modules.splash.v1.presenter

import com.brilatix.entities.homecontent.PreloadedHomeData

internal fun SplashV1Presenter.openHomeWithoutDeepLink(
    autoOpen: Boolean,
    isInitial: Boolean,
    data: PreloadedHomeData?,
) {
    view?.openHomeWithDeepLink(autoOpen, isInitial, null, data)
}
