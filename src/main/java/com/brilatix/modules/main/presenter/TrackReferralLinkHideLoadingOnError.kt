/*
 * Hides the view's loading state if a view is attached, then calls onComplete.
 */
package com.brilatix.modules.main.presenter

internal class TrackReferralLinkHideLoadingOnError(
    private val presenter: MainPresenter,
    private val onComplete: () -> Unit
) {
    operator fun invoke() {
        presenter.view?.hideLoading()
        onComplete.invoke()
    }
}
