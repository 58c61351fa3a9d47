/*
 * Dagger module for the liftoff feature. It maps LiftoffRepository to LiftoffRepositoryImpl and
 * builds a LiftoffApiService from the settings in LiftoffApiServiceInfoProvider. The service is
 * built in layers: an OkHttp client, then a Retrofit builder, then converters, then build and
 * create. The provider must be bound in the enclosing graph, or Dagger fails at compile time.
 */
package com.brilatix.liftoff.di

import com.brilatix.liftoff.repositories.LiftoffRepositoryImpl
import com.brilatix.liftoff.services.LiftoffApiService
import com.brilatix.liftoff.services.LiftoffRepository
import com.brilatix.miniappsdk.data.api.APIServiceFactory

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.converter.moshi.MoshiConverterFactory

@Module
abstract class LiftoffModule {

    /**
     * Wherever LiftoffRepository is requested, Dagger supplies LiftoffRepositoryImpl, so the
     * implementation must itself be providable by Dagger.
     */
    @Binds
    abstract fun bindRepository(repository: LiftoffRepositoryImpl): LiftoffRepository

    companion object {
        /**
         * Singleton scopes the result to its component, so the client and Retrofit instance are
         * built once there.
         */
        @Provides
        @Singleton
        fun provideApiService(apiServiceInfoProvider: LiftoffApiServiceInfoProvider): LiftoffApiService {
            // The null-or-empty converter is added before Moshi; Retrofit tries converter
            // factories in the order added, so it sees each body first. The curl logging
            // interceptor is appended after the provider's interceptors.
            return APIServiceFactory.addNullOrEmptyConverter(
                APIServiceFactory.createRetrofitBuilder(
                    baseUrl = apiServiceInfoProvider.baseUrl,
                    okHttpClient = APIServiceFactory.createOkHttpClient(
                        interceptors = apiServiceInfoProvider.interceptors +
                            APIServiceFactory.createCurlLoggingInterceptor()
                    )
                )
            )
                .addConverterFactory(
                    MoshiConverterFactory.create(
                        APIServiceFactory.createMoshi(apiServiceInfoProvider.moshiAdapters)
                    )
                )
                .build()
                .create(LiftoffApiService::class.java)
        }
    }
}
