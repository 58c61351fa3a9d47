package com.brilatix.modules.profile.v2.presenter

import timber.log.Timber

private suspend fun ProfileV2Presenter.loadPayments() {
    try {
        // Both requests are started before either result is awaited
        val defaultPaymentDeferred = async { loadDefaultPaymentId() }
        val paymentsResultDeferred = async { loadPaymentCards() }

        // Awaiting rethrows a failure from either request, so any failure shows loadPaymentsError
        // and no partial result.
        val defaultPaymentId = defaultPaymentDeferred.await()
        val paymentsResult = paymentsResultDeferred.await()

        onView { loadPaymentsResult(paymentsResult, defaultPaymentId) }
    } catch (throwable: Throwable) {
        Timber.d(throwable, "Unable to load payments")
        onView { loadPaymentsError() }
    }
}
