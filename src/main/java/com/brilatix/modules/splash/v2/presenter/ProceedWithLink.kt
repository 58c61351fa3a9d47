/*
 * Hands the Branch link and preloaded data to the view, never as a first load. The navigateToHome
 * flag only sets the default background.
 */
package com.brilatix.modules.splash.v2.presenter

import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.modules.main.entities.BranchDeepLink

internal fun SplashV2Presenter.proceedWithLink(
    navigateToHome: Boolean,
    link: BranchDeepLink,
    data: PreloadedHomeData?
) {
    // Does nothing when no view is attached.
    view?.proceedAfterSplash(
        isFirstLoad = false,
        useDefaultBackground = navigateToHome,
        branchDeepLink = link,
        preloadedHomeData = data,
    )
}
