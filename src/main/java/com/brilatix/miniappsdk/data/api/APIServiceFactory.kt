package com.brilatix.miniappsdk.data.api

import com.brilatix.miniappsdk.data.api.adapters.CurrencyAdapter
import com.brilatix.miniappsdk.data.api.adapters.PayloadAdapter
import com.brilatix.miniappsdk.data.api.adapters.VerbAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

object APIServiceFactory {
    fun createOkHttpClient(interceptors: List<Interceptor>): OkHttpClient {
        return OkHttpClient.Builder().apply {
            // Connect allows 45 s and read allows 30 s. Writes keep OkHttp's default timeout.
            connectTimeout(45000, TimeUnit.MILLISECONDS)
            readTimeout(30000, TimeUnit.MILLISECONDS)
            // Application interceptors run in list order.
            interceptors.forEach(::addInterceptor)
        }.build()
    }

    fun createMoshi(adapters: List<Any>): Moshi {
        return Moshi.Builder().apply {
            if (adapters.isNotEmpty()) {
                // Caller adapters go first, so Moshi tries them before the built-in ones.
                adapters.forEach(::add)
            }
            add(CurrencyAdapter())
            add(VerbAdapter())
            add(PayloadAdapter())
            // The reflection factory goes last, so explicit adapters win for their types.
            add(KotlinJsonAdapterFactory())
        }.build()
    }
}
