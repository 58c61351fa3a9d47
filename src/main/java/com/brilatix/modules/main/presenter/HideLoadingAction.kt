/*
 * Hides the loading indicator on the presenter's view when one is attached.
 */
package com.brilatix.modules.main.presenter

class HideLoadingAction(private val presenter: MainPresenter) {

    suspend fun run() {
        presenter.view?.hideLoading()
    }
}
