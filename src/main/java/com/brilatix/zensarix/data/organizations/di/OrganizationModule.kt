/*
 * Dagger module for the organization data layer: it binds OrganizationRepositoryImpl to the
 * OrganizationRepository interface and builds the Retrofit OrganizationApiService from the base
 * URL, interceptors and Moshi adapters that OrganizationApiServiceInfoProvider supplies. Both are
 * singletons, so one instance of each is shared within the component.
 */
package com.brilatix.zensarix.data.organizations.di

import com.brilatix.zensarix.data.organizations.repositories.OrganizationRepositoryImpl
import com.brilatix.zensarix.data.organizations.services.OrganizationApiService
import com.brilatix.zensarix.services.OrganizationRepository
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.miniappsdk.data.api.interceptors.CurlLoggingInterceptor
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
abstract class OrganizationModule {
    /**
     * Declared abstract so Dagger supplies OrganizationRepositoryImpl wherever
     * OrganizationRepository is injected, with no factory body.
     */
    @Binds
    @Singleton
    abstract fun bindRepository(repository: OrganizationRepositoryImpl): OrganizationRepository

    companion object {
        @Provides
        @Singleton
        fun provideApiService(
            apiServiceInfoProvider: OrganizationApiServiceInfoProvider,
        ): OrganizationApiService {
            apiServiceInfoProvider.isDebug
            apiServiceInfoProvider.baseUrl
            val interceptors = listOf(*apiServiceInfoProvider.interceptors.toTypedArray())
            val adapters = apiServiceInfoProvider.moshiAdapters
            val curlInterceptor: CurlLoggingInterceptor = APIServiceFactory.createCurlLoggingInterceptor()
            // The curl logging interceptor is appended after every provider interceptor in the
            // list given to the OkHttp client.
            return APIServiceFactory.createRetrofitService(
                adapters,
                APIServiceFactory.createRetrofitBuilder(
                    apiServiceInfoProvider.baseUrl,
                    APIServiceFactory.createOkHttpClient(
                        listOf(*interceptors.toTypedArray(), curlInterceptor),
                    ),
                ),
                OrganizationApiService::class.java,
            )
        }
    }
}
