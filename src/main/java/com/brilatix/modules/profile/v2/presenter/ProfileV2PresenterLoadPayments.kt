/*
 * Fetches the default payment id and the payment cards at the same time, then has the default
 * selected among the cards on the main context. A failure while fetching or selecting is logged,
 * and the default payment is cleared on the main context instead.
 */
package com.brilatix.modules.profile.v2.presenter

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

private suspend fun ProfileV2Presenter.loadPayments() = coroutineScope {
    try {
        // Both requests are started before either result is awaited
        val defaultPaymentDeferred = async { DefaultPaymentIdAction(this@loadPayments)() }
        val paymentsResultDeferred = async { PaymentCardsAction(this@loadPayments)() }

        val defaultPaymentId = defaultPaymentDeferred.await()
        val paymentsResult = paymentsResultDeferred.await()

        // Runs only once both results are in, so the selection always sees a matching pair.
        withMainContext { SelectDefaultPaymentAction(this@loadPayments, paymentsResult, defaultPaymentId)() }
    } catch (throwable: Throwable) {
        Timber.d(throwable, "Unable to load payments")
        // Leaves no stale default behind when either request or the selection fails.
        withMainContext { ClearDefaultPaymentAction(this@loadPayments)() }
    }
}
