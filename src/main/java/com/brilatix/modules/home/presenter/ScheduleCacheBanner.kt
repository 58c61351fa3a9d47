/*
 * Shows the warning cache banner after 15 seconds unless its coroutine is cancelled first.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.modules.home.contract.UpdateCachedDataStatus
import kotlinx.coroutines.delay

suspend fun HomePresenter.scheduleCacheBanner() {
    delay(15000L)
    withMainContext {
        view?.showCacheBanner(UpdateCachedDataStatus.WARNING)
    }
}
