package com.brilatix.modules.splash.v1.presenter

/**
 * Uncached branch of OnStartLoadedRefresh: the view plays the custom logo GIF and returns when it
 * has played through. Nothing is sent when no view is attached.
 */
internal class OnStartLoadedCacheLoad(
    private val presenter: SplashV1Presenter,
    private val forceRefresh: Boolean,
    private val isLoggedIn: Boolean,
) {
    suspend fun run() {
        val view = presenter.view ?: return
        val customizations = presenter.defaultModuleCustomizationsProvider
        // The GIF is shown only when the customization is enabled and forceRefresh is true; a
        // signed-in user gets the GIF layout hidden once it has played.
        view.checkAuthorization(
            customizations.getDefaultModuleTitle(),
            customizations.isCustomizationEnabled() && forceRefresh,
            isLoggedIn
        )
    }
}
