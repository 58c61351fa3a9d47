/*
 * Retrofit interface for payment methods: listing, adding and deleting cards, and tokenizing a
 * card for a gateway. Each call is a suspend function, and each path is resolved against the
 * client's base URL.
 */
package com.brilatix.app.data.payments.services

import com.brilatix.app.data.payments.entities.PaymentAddCard
import com.brilatix.app.data.payments.entities.PaymentCard
import com.brilatix.app.data.payments.entities.TokenizeCard
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentsApiService {

    /**
     * A nullable return lets an empty response body come back as null instead of a list.
     */
    @GET("api/payment-methods")
    suspend fun getPaymentCards(): List<PaymentCard>?

    @GET("api/payments/v1/payment-methods/{cardId}/gateway/{gatewayId}/tokenize")
    suspend fun tokenizePaymentCard(
        @Path("cardId") cardId: Long,
        @Path("gatewayId") gatewayId: Long,
    ): TokenizeCard?

    @Headers("Content-Type: application/json")
    @POST("api/payment-methods")
    suspend fun addPaymentCard(@Body request: PaymentAddCard)

    /**
     * Returns nothing, so callers learn of failure only through a thrown exception.
     */
    @DELETE("api/payment-methods/{cardId}")
    suspend fun deletePaymentCard(@Path("cardId") cardId: Long)

}
