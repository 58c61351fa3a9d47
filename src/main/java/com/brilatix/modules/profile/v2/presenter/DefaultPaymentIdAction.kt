/*
 * Exposes the payments repository's balance load as a suspend operator and returns its result
 * unchanged.
 */
package com.brilatix.modules.profile.v2.presenter

internal class DefaultPaymentIdAction(private val presenter: ProfileV2Presenter) {
    suspend operator fun invoke() = presenter.paymentsRepository.loadPaymentBalance()
}
