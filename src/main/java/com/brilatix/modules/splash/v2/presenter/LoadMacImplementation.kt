/*
 * Collects the MAC implementation flow to completion, ignoring its values; any failure is logged
 * and swallowed.
 */
package com.brilatix.modules.splash.v2.presenter

import timber.log.Timber

internal suspend fun SplashV2Presenter.loadMACImplementation(macId: String) = runCatching {
    macRepository.observeMacImplementation(macId)
        .collect { }
}.onFailure {
    Timber.d(it, "Unable to load MAC implementation")
}
