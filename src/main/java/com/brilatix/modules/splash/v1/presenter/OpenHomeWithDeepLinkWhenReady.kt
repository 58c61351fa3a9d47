/*
 * Asks the attached view to open home with the Branch link, passing false first and the auto-open
 * flag second; does nothing without a view.
 */
package com.brilatix.modules.splash.v1.presenter

import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.modules.main.entities.BranchDeepLink

internal fun SplashV1Presenter.openHomeWithDeepLinkWhenReady(
    isAutoOpen: Boolean,
    link: BranchDeepLink?,
    data: PreloadedHomeData?,
) {
    view?.openHomeWithDeepLink(false, isAutoOpen, link, data)
}
