package com.brilatix.modules.home.presenter

private class WelteLinAcceptanceLambda(
    private val presenter: HomePresenter
) {
    /**
     * Suspends until the router finishes, and any exception reaches the caller.
     */
    suspend operator fun invoke() {
        presenter.router.updateWelteLinAcceptances()
    }
}
