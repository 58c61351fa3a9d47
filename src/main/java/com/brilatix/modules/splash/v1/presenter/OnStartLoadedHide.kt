/*
 * Sets progress visibility to forceRefresh, and does nothing while the presenter has no view.
 */
package com.brilatix.modules.splash.v1.presenter

internal class OnStartLoadedHide(
    private val presenter: SplashV1Presenter,
    private val forceRefresh: Boolean,
) {
    suspend fun run() {
        presenter.view?.setProgressVisible(forceRefresh)
    }
}
