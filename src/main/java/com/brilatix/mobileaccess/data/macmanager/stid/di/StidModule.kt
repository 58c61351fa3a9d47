/*
 * Supplies the STID API service and repository binding to Dagger. The service is built once per
 * component: the provider's interceptors plus a curl logging interceptor feed an OkHttp client,
 * which backs a Retrofit builder pointed at the provider's base URL.
 */
package com.brilatix.mobileaccess.data.macmanager.stid.di

import app.lorrerix.ProviderApiHelper
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.ixtarex.stidcontroller.di.StidApiServiceInfoProvider
import com.ixtarex.stidcontroller.repositories.StidRepositoryImpl
import com.ixtarex.stidcontroller.services.StidApiService
import com.ixtarex.stidcontroller.services.StidRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
abstract class StidModule {

    companion object {
        @Provides
        @Singleton
        fun provideApiService(apiServiceInfoProvider: StidApiServiceInfoProvider): StidApiService {
            // Debug flag is queried but not used
            apiServiceInfoProvider.isDebug()
            // When the provider returns null, the base URL falls back to the fixed host on port
            // 9092.
            val baseUrl = apiServiceInfoProvider.getBaseUrl() ?: "https://stidmobile-id.com:9092"
            val interceptors = listOf(*apiServiceInfoProvider.getInterceptors().toTypedArray())

            val okHttpClient = APIServiceFactory.createOkHttpClient(
                interceptors = listOf(
                    *interceptors.toTypedArray(),
                    ProviderApiHelper.createCurlLoggingInterceptor(APIServiceFactory)
                )
            )

            val retrofit = ProviderApiHelper.addNullOrEmptyConverter(
                ProviderApiHelper.createRetrofitBuilder(
                    baseUrl = baseUrl,
                    okHttpClient
                )
            )

            // No extra Moshi adapters are passed here, unlike the Salto and mobile-access
            // services, which pass their provider's list.
            return ProviderApiHelper.createRetrofitService(
                emptyList(),
                retrofit,
                StidApiService::class.java
            )
        }
    }

    @Binds
    abstract fun bindStidRepository(
        repositoryImpl: StidRepositoryImpl
    ): StidRepository
}
