/*
 * Delivers the card list as Resource values in a Flow; adds, balance, default selection and
 * deletes are one-shot suspend calls.
 */
package com.brilatix.services

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.payment.PaymentAddCardEntity
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.entities.payment.PaymentEntity
import kotlinx.coroutines.flow.Flow

interface PaymentsRepository {

    /**
     * Returns a Long, unlike addPaymentCard, which returns nothing.
     */
    suspend fun addPayment(payment: PaymentEntity): Long

    suspend fun loadPaymentBalance(): Long

    suspend fun getPaymentCards(): Flow<Resource<List<PaymentCardEntity>>>

    suspend fun setDefaultPaymentCard(paymentCardId: Long)

    suspend fun deletePaymentCard(paymentCardId: Long)

    /**
     * Whether the server holds at least one payment method for the current user.
     */
    suspend fun hasPaymentMethods(): Boolean

    suspend fun addPaymentCard(paymentCard: PaymentAddCardEntity)

    /**
     * Both ids are Longs, and the result is typed only as java.io.Serializable, so callers must
     * cast it.
     */
    suspend fun tokenizePaymentCard(userUuid: Long, userId: Long): java.io.Serializable
}
