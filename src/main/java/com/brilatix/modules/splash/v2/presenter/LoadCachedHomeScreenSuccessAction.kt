/*
 * Delivers the prepared home screen data to the success callback each time it is invoked.
 */
package com.brilatix.modules.splash.v2.presenter

import com.brilatix.modules.splash.v2.presenter.SplashV2Presenter.HomeScreenData

internal class LoadCachedHomeScreenSuccessAction(
    private val onSuccess: (HomeScreenData) -> Unit,
    private val data: HomeScreenData
) {
    suspend operator fun invoke() {
        onSuccess(data)
    }
}
