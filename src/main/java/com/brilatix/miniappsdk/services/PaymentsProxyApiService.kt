/*
 * Retrofit endpoint that fetches a list of Payment with a GET.
 */
package com.brilatix.miniappsdk.services

import com.brilatix.miniappsdk.data.api.entities.Payment

import retrofit2.http.GET

interface PaymentsProxyApiService {

    @GET("url")
    suspend fun getPayments(): List<Payment>
}
