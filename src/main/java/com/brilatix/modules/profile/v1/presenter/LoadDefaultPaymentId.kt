/*
 * Returns the payments repository's balance value unchanged as a nullable Long.
 */
package com.brilatix.modules.profile.v1.presenter

internal suspend fun ProfileV1Presenter.loadDefaultPaymentId(): Long? =
    paymentsRepository.loadPaymentBalance()
