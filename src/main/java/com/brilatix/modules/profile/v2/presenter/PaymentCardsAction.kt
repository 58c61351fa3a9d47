package com.brilatix.modules.profile.v2.presenter

import kotlinx.coroutines.flow.first

internal class PaymentCardsAction(private val presenter: ProfileV2Presenter) {
    // Waits for the first emission that carries data and is no longer loading
    suspend operator fun invoke() =
        presenter.paymentsRepository.getPaymentCards().first(PaymentCardsLoadedPredicate())
}
