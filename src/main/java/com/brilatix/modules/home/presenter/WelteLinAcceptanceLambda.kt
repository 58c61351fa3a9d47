/*
 * A suspending action that asks the presenter's router to open WelteLin.
 */
package com.brilatix.modules.home.presenter

internal class WelteLinAcceptanceLambda(
    private val presenter: HomePresenter
) {
    suspend operator fun invoke() {
        presenter.router.openWelteLin()
    }
}
