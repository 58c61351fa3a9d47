/*
 * Clears the shown payment card by passing null; does nothing when no view is attached.
 */
package com.brilatix.modules.profile.v2.presenter

internal class ClearDefaultPaymentAction(private val presenter: ProfileV2Presenter) : suspend () -> Unit {
    override suspend fun invoke() {
        presenter.view?.showPaymentCard(null)
    }
}
