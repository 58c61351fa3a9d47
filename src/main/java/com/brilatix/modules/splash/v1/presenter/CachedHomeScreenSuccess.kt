/*
 * Holds home screen data and, when invoked inside a coroutine scope, passes it unchanged to the
 * stored callback.
 */
package com.brilatix.modules.splash.v1.presenter

import kotlinx.coroutines.CoroutineScope

private class CachedHomeScreenSuccess(
    private val callback: (SplashV1Presenter.HomeScreenData) -> Unit,
    private val homeScreenData: SplashV1Presenter.HomeScreenData
) {
    suspend fun CoroutineScope.invoke() {
        callback(homeScreenData)
    }
}
