/*
 * Declares a single read-only accessor through which components obtain the payments repository.
 */
package com.brilatix.app.data.payments.di

import com.brilatix.services.PaymentsRepository

interface PaymentInjectionsProvider {
    val paymentsRepository: PaymentsRepository
}
