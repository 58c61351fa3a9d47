package com.brilatix.modules.main.presenter

import timber.log.Timber

/**
 * Loads the cached user info and shows it in the view.
 * Errors are logged but not propagated.
 */
internal suspend fun MainPresenter.loadCachedUserInfo() {
    try {
        val cachedUserInfo = userInfoRepository.loadUserSettings()
        // The view is only updated on the main context, and a null view skips the update.
        withMainContext {
            view?.showUserInfo(cachedUserInfo)
        }
    } catch (error: Throwable) {
        Timber.d(error, "Unable to load cached user info")
    }
}
