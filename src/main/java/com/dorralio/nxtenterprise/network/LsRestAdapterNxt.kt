/*
 * Builds Retrofit instances that share one base URL and a Moshi converter taken from the app
 * session. Their OkHttp clients use a 60 second read timeout, body logging and a JSON Content-Type
 * header. baseRetrofit is created lazily on first access and then kept. Any change to baseUrl or
 * networkInterceptors must therefore happen before that first access to reach it.
 * retrofitWithHardcodedAuth builds a new client on every call.
 */
package com.dorralio.nxtenterprise.network

import com.dorralio.nxtenterprise.interceptors.HardcodedAuthTokenHeaderInterceptor
import com.dorralio.nxtenterprise.lsmodules.AppSession
import com.dorralio.nxtenterprise.utils.webutils.enableTls12OnPreLollipop
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Configuration for creating Retrofit instances.
 */
object LsRestAdapterNxt {

    /**
     * Read each time a builder is made, so reassigning it after baseRetrofit was first used
     * changes only instances built later.
     */
    var baseUrl = "https://api.service.example".toHttpUrlOrNull()!!

    /**
     * Shared [Retrofit] instance, created on first use.
     */
    val baseRetrofit: Retrofit by lazy {
        baseRetrofitBuilder(baseUrl).client(baseClientBuilder().build()).build()
    }

    /**
     * Network interceptors added to every client built by [baseClientBuilder].
     */
    val networkInterceptors: MutableSet<Interceptor> = mutableSetOf()

    /**
     * The Moshi instance is read from AppSession every time this builder is created.
     */
    fun baseRetrofitBuilder(url: HttpUrl): Retrofit.Builder {
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(
                MoshiConverterFactory.create(AppSession.appDependencies.moshiAdapter.moshi)
            )
    }

    fun baseClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .enableTls12OnPreLollipop()
            .readTimeout(60, TimeUnit.SECONDS)
            .apply {
                baseInterceptors().forEach(::addInterceptor)
                // Copies the set's contents at build time, so interceptors added later reach only
                // clients built afterwards.
                networkInterceptors().addAll(this@LsRestAdapterNxt.networkInterceptors)
            }
    }

    /**
     * Returns a fresh list on each call, so every client gets its own interceptor instances.
     */
    fun baseInterceptors(): List<Interceptor> = listOf(
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY),
        ContentTypeJsonInterceptor()
    )

    /**
     * Builds a [Retrofit] whose client sends the given fixed auth token.
     */
    fun retrofitWithHardcodedAuth(authToken: String): Retrofit {
        // The token interceptor is added after the base interceptors, so it runs after logging and
        // the Content-Type header in the chain.
        return baseRetrofitBuilder(baseUrl).client(
            baseClientBuilder()
                .addInterceptor(HardcodedAuthTokenHeaderInterceptor(authToken))
                .build()
        ).build()
    }
}
