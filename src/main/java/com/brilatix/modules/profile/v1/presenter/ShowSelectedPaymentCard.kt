/*
 * Shows the card from the resource whose id equals paymentCardId.
 */
package com.brilatix.modules.profile.v1.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.payment.PaymentCardEntity

internal fun ProfileV1Presenter.showSelectedPaymentCard(
    resource: Resource<List<PaymentCardEntity>>,
    paymentCardId: Long,
) {
    // With no data or no matching id, null reaches the view, just as in showNoPaymentCard.
    view?.showPaymentCard(resource.data?.find { it.id == paymentCardId })
}
