/*
 * Chooses the splash screen's reaction to a failed segment data load based on the error type.
 */
package com.brilatix.modules.splash.v1.presenter

import com.brilatix.core.data.exception.TooManyRequestsException
import com.brilatix.core.utils.extensions.isHttpAuthOrBadGateway

internal suspend fun handleSegmentAnalyticsError(t: Throwable,
                                                 presenter: SplashV1Presenter,
                                                 restartSplashActivity: () -> Unit,
                                                 manualBuildingSwitch: Boolean) {
    // Rate limiting shows the splash content again, and auth or bad-gateway HTTP errors go to
    // onEmptyToken. Any other error shows home, starting from onStartLoaded, and then restarts the
    // splash activity.
    if (t is TooManyRequestsException) {
        presenter.view?.showSplashContent()
    } else if (t.isHttpAuthOrBadGateway())  {
        presenter.onEmptyToken()
    } else {
        presenter.showHome { presenter.onStartLoaded(manualBuildingSwitch) }
        restartSplashActivity.invoke()
    }
}
