/*
 * Dagger module that wires up tracking: TrackRepositoryImpl is bound as the singleton
 * TrackRepository, and the companion builds the singleton TrackApiService. The service is built by
 * collecting the injected interceptors and appending a curl logging interceptor. An OkHttp client
 * and a Retrofit instance are built from them, and the Retrofit implementation of TrackApiService
 * is created from that instance.
 */
package com.brilatix.app.data.track.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.track.repositories.TrackRepositoryImpl
import com.brilatix.app.data.track.services.TrackApiService
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.core.interceptors.NetworkConnectionInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.TrackRepository

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.Interceptor

@Module
abstract class TrackModule {

    /**
     * Whenever TrackRepository is requested, Dagger supplies the single TrackRepositoryImpl
     * instance.
     */
    @Binds
    @Singleton
    abstract fun bindTrackRepository(
        repository: TrackRepositoryImpl
    ): TrackRepository

    companion object {
        @Provides
        @Singleton
        fun provideApiService(
            baseUrlInterceptor: BaseUrlInterceptor,
            authHeaderInterceptor: AuthHeaderInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            networkConnectionInterceptor: NetworkConnectionInterceptor,
            chuckerInterceptor: ChuckerInterceptor
        ): TrackApiService {
            // The list order is the order handed to createOkHttpClient, and it differs from the
            // parameter order: the language interceptor comes before the universal header one.
            val interceptors = listOf<Interceptor>(
                baseUrlInterceptor,
                authHeaderInterceptor,
                languageParameterInterceptor,
                universalHeaderInterceptor,
                networkConnectionInterceptor,
                chuckerInterceptor
            )

            // The curl logging interceptor always runs after the app interceptors
            val loggingInterceptor = APIServiceFactory.createCurlLoggingInterceptor()
            val baseUrl = "https://www.tracking.example"
            val okHttpClient = APIServiceFactory.createOkHttpClient(interceptors + loggingInterceptor)
            val retrofit = APIServiceFactory.createRetrofitBuilder(baseUrl, okHttpClient)
            // Creates the TrackApiService implementation from the Retrofit instance built on
            // baseUrl above, passing an empty list as the first argument.
            return APIServiceFactory.createRetrofitService(emptyList(), retrofit, TrackApiService::class.java)
        }
    }
}
