package com.brilatix.modules.splash.v2.presenter

/**
 * Passes the customization values to the view when it is attached.
 *
 * @param forceLoad combined with the customization flag
 * @param updateToken passed on to the view
 */
internal suspend fun upgradeTokenIfAttached(presenter: SplashV2Presenter, forceLoad: Boolean, updateToken: Boolean) {
    // Nothing is sent when no view is attached.
    val view = presenter.view ?: return
    val isEmployeeTokenAvailable = presenter.authRepository.getAuthToken()
    // Both must hold: the customization enables it and forceLoad is true.
    val shouldUpgradeJwt = presenter.sharedPreferences.getBoolean("enable-jwt-token-refresh-endpoints", false) && forceLoad
    view.upgradeJwtToken(isEmployeeTokenAvailable, shouldUpgradeJwt, updateToken)
}
