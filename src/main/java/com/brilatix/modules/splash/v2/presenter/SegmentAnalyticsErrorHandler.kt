/*
 * Chooses a reaction to a segment analytics failure. Rate limiting only hides progress, auth or
 * bad-gateway errors clear databases, and any other error shows home data with null values.
 */
package com.brilatix.modules.splash.v2.presenter

import com.brilatix.core.data.exception.TooManyRequestsException
import com.brilatix.core.utils.extensions.isHttpAuthOrBadGateway

internal suspend fun handleSegmentAnalyticsError(
    throwable: Throwable,
    presenter: SplashV2Presenter,
    onComplete: () -> Unit,
    manualBuildingSwitch: Boolean,
) {
    if (throwable is TooManyRequestsException) {
        presenter.view?.hideProgress()
    } else if (throwable.isHttpAuthOrBadGateway()) {
        presenter.launchCoroutine {
            clearDatabasesOnEmptyToken(presenter)
        }
    } else {
        // onAccept sets the view loading with the building-switch flag. onComplete is called only
        // in this branch, so the first two cases never call it.
        presenter.showHomeData(null, null, null,
            onAccept = {
                presenter.launchCoroutine {
                    presenter.view?.setLoading(manualBuildingSwitch)
                }
            })
        onComplete()
    }
}
