/*
 * Binds the PaymentMethodRepository contract to an injectable class that receives
 * PaymentsProxyApiService through its constructor.
 */
package com.brilatix.miniappsdk.data.repositories

import com.brilatix.miniappsdk.services.PaymentMethodRepository
import com.brilatix.miniappsdk.services.PaymentsProxyApiService

import javax.inject.Inject

class PaymentMethodRepositoryImpl @Inject constructor(
        private val paymentsProxyApiService: PaymentsProxyApiService

) : PaymentMethodRepository
