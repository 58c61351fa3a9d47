/*
 * Wires mobile access dependencies for Dagger: two abstract bindings map interfaces to
 * implementations, and a companion provider builds the API service. The provider reads
 * interceptors, base URL and Moshi adapters from MobileAccessApiServiceInfoProvider, builds an
 * OkHttp client, wraps it in a Retrofit builder, and creates the service from that.
 */
package com.brilatix.mobileaccess.data.mobileaccess.di

import app.lorrerix.ProviderApiHelper
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.mobileaccess.data.mobileaccess.repositories.MobileAccessRepositoryImpl
import com.brilatix.mobileaccess.data.mobileaccess.services.MobileAccessApiService
import com.brilatix.mobileaccess.services.MobileAccessRepository
import com.norvevik.openpathcontroller.OPItemsCache
import com.norvevik.openpathcontroller.OpenpathCardsCache
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
abstract class MobileAccessModule {

    /**
     * Any request for OPItemsCache receives the injected OpenpathCardsCache.
     */
    @Binds
    abstract fun bindOPItemsCache(openpathCardsCache: OpenpathCardsCache): OPItemsCache

    @Binds
    abstract fun bindMobileAccessRepository(
        mobileAccessRepositoryImpl: MobileAccessRepositoryImpl
    ): MobileAccessRepository

    companion object {
        /**
         * Scoped as singleton, so one client and service are built per component.
         */
        @Provides
        @Singleton
        fun provideApiService(apiServiceInfoProvider: MobileAccessApiServiceInfoProvider): MobileAccessApiService {
            apiServiceInfoProvider.isDebug
            apiServiceInfoProvider.baseUrl
            val interceptors = listOf(*apiServiceInfoProvider.interceptors.toTypedArray())
            val moshiAdapters = apiServiceInfoProvider.moshiAdapters

            // The curl logging interceptor is appended after the provider's interceptors, so it
            // runs last in the chain.
            val okHttpClient = APIServiceFactory.createOkHttpClient(
                interceptors = listOf(
                    *interceptors.toTypedArray(),
                    ProviderApiHelper.createCurlLoggingInterceptor(APIServiceFactory)
                )
            )

            val retrofit = ProviderApiHelper.addNullOrEmptyConverter(
                ProviderApiHelper.createRetrofitBuilder(
                    baseUrl = apiServiceInfoProvider.baseUrl,
                    okHttpClient
                )
            )

            return ProviderApiHelper.createRetrofitService(
                moshiAdapters,
                retrofit,
                MobileAccessApiService::class.java
            )
        }
    }
}
