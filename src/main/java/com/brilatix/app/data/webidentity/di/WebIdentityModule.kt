/*
 * Builds the web identity network layer for Dagger: one singleton repository binding and two
 * singleton Retrofit services that share the same host and converter setup. The two services
 * differ only in their interceptor chains. The WebView config service drops the base-URL and
 * language-parameter interceptors, while both services append the curl logger last. Both register
 * ResponseStatusMoshiAdapter with Moshi, so response-status values decode the same way through
 * either service.
 */
package com.brilatix.app.data.webidentity.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import app.lorrerix.ProviderApiHelper
import com.brilatix.app.data.shared.entities.ResponseStatusMoshiAdapter
import com.brilatix.app.data.webidentity.repositories.WebIdentityRepositoryImpl
import com.brilatix.app.data.webidentity.services.WebIdentityApiService
import com.brilatix.app.data.webidentity.services.WebViewConfigApiService
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.miniappsdk.data.api.interceptors.CurlLoggingInterceptor
import com.brilatix.services.WebIdentityRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.Interceptor
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
abstract class WebIdentityModule {

    /**
     * Callers of WebIdentityRepository share a single WebIdentityRepositoryImpl for the graph's
     * lifetime.
     */
    @Binds
    @Singleton
    abstract fun bindWebIdentityRepository(repository: WebIdentityRepositoryImpl): WebIdentityRepository

    companion object {

        /**
         * Singleton-scoped, so the OkHttp client and Retrofit instance behind this service are
         * built once and reused.
         */
        @Provides
        @Singleton
        fun provideApiService(
            baseUrlInterceptor: BaseUrlInterceptor,
            authHeaderInterceptor: AuthHeaderInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor
        ): WebIdentityApiService {
            // The list is passed to createOkHttpClient in this order, followed by
            // CurlLoggingInterceptor.
            val interceptors = listOf<Interceptor>(
                baseUrlInterceptor,
                authHeaderInterceptor,
                languageParameterInterceptor,
                universalHeaderInterceptor,
                chuckerInterceptor,
            )
            // Passed to APIServiceFactory.createMoshi so that the Moshi instance behind the
            // converter knows how to handle response-status values.
            val moshiAdapters = listOf(ResponseStatusMoshiAdapter())
            // The curl logger always goes last in the chain
            return ProviderApiHelper.addNullOrEmptyConverter(
                ProviderApiHelper.createRetrofitBuilder(
                    "https://www.workplace-app.example",
                    APIServiceFactory.createOkHttpClient(
                        listOf(*interceptors.toTypedArray(), CurlLoggingInterceptor())
                    )
                )
            )
                .addConverterFactory(
                    MoshiConverterFactory.create(
                        APIServiceFactory.createMoshi(moshiAdapters)
                    )
                )
                .build()
                .create(WebIdentityApiService::class.java)
        }

        /**
         * Uses a shorter chain than provideApiService: only the auth, universal-header and Chucker
         * interceptors plus the curl logger. Requests reach the host given to the builder without
         * the base-URL or language-parameter interceptors.
         */
        @Provides
        @Singleton
        fun provideWebViewConfigApiService(
            authHeaderInterceptor: AuthHeaderInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            chuckerInterceptor: ChuckerInterceptor
        ): WebViewConfigApiService {
            val interceptors = listOf<Interceptor>(
                authHeaderInterceptor,
                universalHeaderInterceptor,
                chuckerInterceptor,
            )
            // Uses the same adapter list as the identity service, so both services share one
            // decoding setup for response status.
            val moshiAdapters = listOf(ResponseStatusMoshiAdapter())
            return ProviderApiHelper.addNullOrEmptyConverter(
                ProviderApiHelper.createRetrofitBuilder(
                    "https://www.workplace-app.example",
                    APIServiceFactory.createOkHttpClient(
                        listOf(*interceptors.toTypedArray(), CurlLoggingInterceptor())
                    )
                )
            )
                .addConverterFactory(
                    MoshiConverterFactory.create(
                        APIServiceFactory.createMoshi(moshiAdapters)
                    )
                )
                .build()
                .create(WebViewConfigApiService::class.java)
        }
    }
}
