/*
 * Builds Retrofit services from an OkHttp client with fixed timeouts and the given interceptors, a
 * Moshi instance with caller adapters ahead of the built-in ones, and a Retrofit builder. The
 * null-or-empty converter must be added to that builder before Moshi. createService runs these
 * steps in that order for one base URL and one service interface.
 */
package com.brilatix.miniappsdk.data.api

import com.brilatix.miniappsdk.data.api.adapters.CurrencyAdapter
import com.brilatix.miniappsdk.data.api.adapters.PayloadAdapter
import com.brilatix.miniappsdk.data.api.adapters.VerbAdapter
import com.brilatix.miniappsdk.data.api.converters.NullOrEmptyConverterFactory
import com.brilatix.miniappsdk.data.api.interceptors.CurlLoggingInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object APIServiceFactory {
    fun createOkHttpClient(interceptors: List<Interceptor>): OkHttpClient {
        return OkHttpClient.Builder().apply {
            // A connection may take up to 45 s, and each read up to 30 s.
            connectTimeout(45000, TimeUnit.MILLISECONDS)
            readTimeout(30000, TimeUnit.MILLISECONDS)
            // Interceptors run in list order, so later entries see requests already changed by
            // earlier ones.
            interceptors.forEach(::addInterceptor)
        }.build()
    }

    fun createMoshi(adapters: List<Any>): Moshi {
        return Moshi.Builder().apply {
            if (adapters.isNotEmpty()) {
                // Caller adapters are added first, so Moshi picks them over the built-in adapters
                // below for the same type.
                adapters.forEach(::add)
            }
            add(CurrencyAdapter())
            add(VerbAdapter())
            add(PayloadAdapter())
            // The reflection-based Kotlin adapter goes last, as the fallback for classes that no
            // earlier adapter handles.
            add(KotlinJsonAdapterFactory())
        }.build()
    }

    fun createCurlLoggingInterceptor(): CurlLoggingInterceptor = CurlLoggingInterceptor()

    fun createRetrofitBuilder(baseUrl: String, okHttpClient: OkHttpClient): Retrofit.Builder {
        return Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
    }

    /**
     * Retrofit tries converter factories in the order they were added, so this one has to go on
     * the builder before the body converter.
     */
    fun addNullOrEmptyConverter(builder: Retrofit.Builder): Retrofit.Builder {
        return builder.addConverterFactory(NullOrEmptyConverterFactory())
    }

    fun <T> createRetrofitService(moshiAdapters: List<Any>, builder: Retrofit.Builder, service: Class<T>): T {
        // Moshi is added after whatever converters the builder already holds, so it sits behind
        // the null-or-empty converter.
        return builder.addConverterFactory(MoshiConverterFactory.create(createMoshi(moshiAdapters)))
            .build()
            .create(service)
    }

    /**
     * The whole chain for one base URL: the interceptors with the curl logger last, the
     * null-or-empty converter and Moshi with the given adapters.
     */
    inline fun <reified T> createService(
        baseUrl: String,
        interceptors: List<Interceptor> = emptyList(),
        moshiAdapters: List<Any> = emptyList(),
    ): T {
        val client = createOkHttpClient(interceptors + createCurlLoggingInterceptor())
        return createRetrofitService(moshiAdapters, addNullOrEmptyConverter(createRetrofitBuilder(baseUrl, client)), T::class.java)
    }
}
