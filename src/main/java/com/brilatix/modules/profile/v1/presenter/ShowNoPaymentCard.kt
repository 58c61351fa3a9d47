/*
 * Clears the view's payment card by passing null.
 */
package com.brilatix.modules.profile.v1.presenter

internal fun ProfileV1Presenter.showNoPaymentCard() {
    view?.showPaymentCard(null)
}
