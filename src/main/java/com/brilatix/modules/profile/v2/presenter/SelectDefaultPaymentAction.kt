/*
 * Shows the card from a loaded card list whose id matches the given payment id.
 */
package com.brilatix.modules.profile.v2.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.payment.PaymentCardEntity

internal class SelectDefaultPaymentAction(
    private val presenter: ProfileV2Presenter,
    private val resource: Resource<List<PaymentCardEntity>>,
    private val paymentId: Long
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Null data or no matching id passes null, which clears the card the same way
        // ClearDefaultPaymentAction does.
        presenter.view?.showPaymentCard(resource.data?.find { it.id == paymentId })
    }
}
