package com.brilatix.modules.splash.v2.presenter

import timber.log.Timber

/**
 * Clears the databases and then opens the next screen, also when clearing fails.
 */
internal suspend fun clearDatabasesOnEmptyToken(presenter: SplashV2Presenter) {
    // The next screen opens on both paths; a failure while signing out is only logged.
    try {
        presenter.authRepository.signOut()
        Timber.d("Databases cleared")
        presenter.router.navigateToEmail()
    } catch (t : Throwable) {
        Timber.d(t, "Unable to clear databases")
        presenter.router.navigateToEmail()
    }
}
