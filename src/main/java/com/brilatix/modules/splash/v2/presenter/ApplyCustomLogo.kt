package com.brilatix.modules.splash.v2.presenter

import com.brilatix.core.utils.extensions.chooseSuspending

/**
 * Chooses a branch by cache availability and then sets the loading state of the view.
 *
 * @param isCacheAvailable whether cache is available for the current building
 * @param forceLoad passed on to the view
 * @param updateToken passed on to the view
 */
internal suspend fun applyCustomLogo(presenter: SplashV2Presenter, isCacheAvailable: Boolean, forceLoad: Boolean, updateToken: Boolean) {
    chooseSuspending(isCacheAvailable,
        { noOpSuspend() },
        { upgradeTokenIfAttached(presenter, forceLoad, updateToken) }
    )
    // Runs after either branch, so loading is set whichever branch chooseSuspending picks.
    presenter.view?.setLoading(forceLoad)
}
