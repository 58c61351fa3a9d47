/*
 * Wires the verification feature into Dagger by binding the repository implementation as a
 * singleton and building the Retrofit service it calls. The service is built on an OkHttp client
 * whose interceptors are passed in a fixed order, with the curl logger appended after them. The
 * Moshi converter gets no extra adapters, unlike the web identity module.
 */
package com.brilatix.app.data.verify.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import app.lorrerix.ProviderApiHelper
import com.brilatix.app.data.verify.repositories.VerifyRepositoryImpl
import com.brilatix.app.data.verify.services.VerifyApiService
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.miniappsdk.data.api.interceptors.CurlLoggingInterceptor
import com.brilatix.services.VerifyRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.Interceptor
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
abstract class VerifyModule {

    /**
     * Callers asking for VerifyRepository get one shared VerifyRepositoryImpl, which in turn
     * receives a VerifyApiService from the provider below.
     */
    @Binds
    @Singleton
    abstract fun bindVerifyRepository(repository: VerifyRepositoryImpl): VerifyRepository

    companion object {
        /**
         * Has no scope annotation, so each injection of VerifyApiService builds a new OkHttp
         * client and Retrofit instance; the singleton repository needs only one.
         */
        @Provides
        fun provideApiService(
            baseUrlInterceptor: BaseUrlInterceptor,
            authHeaderInterceptor: AuthHeaderInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor
        ): VerifyApiService {
            // The list is passed to createOkHttpClient in this order, followed by
            // CurlLoggingInterceptor, so reordering it changes the order in which the client
            // receives them.
            val interceptors = listOf<Interceptor>(
                baseUrlInterceptor,
                authHeaderInterceptor,
                languageParameterInterceptor,
                universalHeaderInterceptor,
                chuckerInterceptor
            )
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
                        APIServiceFactory.createMoshi(emptyList())
                    )
                )
                .build()
                .create(VerifyApiService::class.java)
        }
    }
}
