/*
 * Continues past the splash with no deep link. The logout flag becomes isFirstLoad and the
 * favorite-building setup flag becomes useDefaultBackground.
 */
package com.brilatix.modules.splash.v2.presenter

import com.brilatix.entities.homecontent.PreloadedHomeData

internal fun SplashV2Presenter.proceedWithoutLink(
    needsToLogout: Boolean,
    needFavoriteBuildingSetup: Boolean,
    data: PreloadedHomeData?,
) {
    // Skipped when the view is null.
    view?.proceedAfterSplash(
        isFirstLoad = needsToLogout,
        useDefaultBackground = needFavoriteBuildingSetup,
        branchDeepLink = null,
        preloadedHomeData = data
    )
}
