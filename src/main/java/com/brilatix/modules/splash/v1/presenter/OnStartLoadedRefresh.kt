/*
 * Runs the cache-check step when a cache is available and the cache-load step otherwise. Progress
 * visibility is set to forceRefresh only after that step returns.
 */
package com.brilatix.modules.splash.v1.presenter

import com.brilatix.core.utils.extensions.chooseSuspending

internal class OnStartLoadedRefresh(
    private val isCacheAvailable: Boolean,
    private val presenter: SplashV1Presenter,
    private val forceRefresh: Boolean,
    private val isLoggedIn: Boolean,
) {
    suspend fun run() {
        chooseSuspending(
            evaluatedCondition = isCacheAvailable,
            ifTrue = { OnStartLoadedCacheCheck().run() },
            ifFalse = {
                OnStartLoadedCacheLoad(presenter, forceRefresh, isLoggedIn).run()
            },
        )
        // This is skipped when the presenter has no view.
        presenter.view?.setProgressVisible(forceRefresh)
    }
}
