/*
 * Suspends until the payment-card flow gives usable data and returns that one resource.
 */
package com.brilatix.modules.profile.v1.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.entities.payment.PaymentCardEntity
import kotlinx.coroutines.flow.first

internal suspend fun ProfileV1Presenter.loadPaymentCards(): Resource<List<PaymentCardEntity>> =
    paymentsRepository
        .getPaymentCards()
        .first { it.data != null && it.status != Status.LOADING }
