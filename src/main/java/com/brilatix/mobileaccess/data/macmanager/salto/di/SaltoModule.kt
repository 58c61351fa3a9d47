/*
 * Supplies the Salto API service and repository bindings to Dagger. provideApiService builds one
 * shared service: it copies the info provider's interceptors and appends the helper's curl logging
 * interceptor to build an OkHttp client. That client backs a Retrofit builder wrapped by
 * addNullOrEmptyConverter, and the service is then created with the provider's Moshi adapters. The
 * two @Binds methods let consumers ask for the SaltoHqoService and SaltoRepository interfaces
 * while Dagger constructs the implementations.
 */
package com.brilatix.mobileaccess.data.macmanager.salto.di

import app.lorrerix.ProviderApiHelper
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.evradex.saltocontroller.data.di.SaltoApiServiceInfoProvider
import com.evradex.saltocontroller.data.reposotories.SaltoHqoServiceImpl
import com.evradex.saltocontroller.data.reposotories.SaltoRepositoryImpl
import com.evradex.saltocontroller.repositories.SaltoHqoService
import com.evradex.saltocontroller.repositories.SaltoRepository
import com.evradex.saltocontroller.services.SaltoApiService
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
abstract class SaltoModule {

    companion object {
        @Provides
        @Singleton
        fun provideApiService(apiServiceInfoProvider: SaltoApiServiceInfoProvider): SaltoApiService {
            // Debug flag and base URL are queried, but the service always uses the fixed host below
            apiServiceInfoProvider.isDebug()
            apiServiceInfoProvider.getBaseUrl()
            val interceptors = listOf(*apiServiceInfoProvider.getInterceptors().toTypedArray())
            val moshiAdapters = apiServiceInfoProvider.getMoshiAdapters()

            // The logging interceptor is appended after the provider's interceptors, so it is last
            // in the list given to the client.
            val okHttpClient = APIServiceFactory.createOkHttpClient(
                interceptors = listOf(
                    *interceptors.toTypedArray(),
                    ProviderApiHelper.createCurlLoggingInterceptor(APIServiceFactory)
                )
            )

            val retrofit = ProviderApiHelper.addNullOrEmptyConverter(
                ProviderApiHelper.createRetrofitBuilder(
                    baseUrl = "https://api.access-platform.example",
                    okHttpClient
                )
            )

            return ProviderApiHelper.createRetrofitService(
                moshiAdapters,
                retrofit,
                SaltoApiService::class.java
            )
        }
    }

    /**
     * Only this binding is scoped; the repository binding below is unscoped, so its lifetime
     * depends on SaltoRepositoryImpl itself.
     */
    @Binds
    @Singleton
    abstract fun bindSaltoHqoService(
        saltoHqoServiceImpl: SaltoHqoServiceImpl
    ): SaltoHqoService

    @Binds
    abstract fun bindSaltoRepository(
        saltoRepositoryImpl: SaltoRepositoryImpl
    ): SaltoRepository
}
