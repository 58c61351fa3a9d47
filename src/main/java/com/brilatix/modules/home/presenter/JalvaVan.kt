package com.brilatix.modules.home.presenter

import com.brilatix.core.utils.extensions.chooseSuspending
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Any failure while building or collecting the user info flow, including inside the collector, is
 * only logged.
 */
suspend fun HomePresenter.jalvaVan(scope: CoroutineScope) {
    runCatching {
        // Preloaded user info is used when present, otherwise it is loaded from the repository
        chooseSuspending(
            preloadedHomeData?.userInfo != null,
            { userInfoFlowFromPreloaded() },
            { userInfoFromRepository() }
        ).collect(JalvaVanCollector(this, scope))
    }.onFailure { Timber.d(it, "Unable to load user info") }
}
