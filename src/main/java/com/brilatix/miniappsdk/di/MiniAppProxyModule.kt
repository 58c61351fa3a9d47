/*
 * Wires the mini app proxy layer for Dagger. It binds the manager and repository interfaces to
 * their implementations and builds the Retrofit MiniAppProxyService from a named
 * ProxyApiServiceInfoProvider. That provider supplies the base URL, extra interceptors and Moshi
 * adapters. The Singleton scope means each object is created once per component and then shared.
 */
package com.brilatix.miniappsdk.di

import android.content.Context

import com.brilatix.miniappsdk.MiniAppProxyManager
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.miniappsdk.data.api.MiniAppProxyManagerImpl
import com.brilatix.miniappsdk.data.api.interceptors.ResponseStatusHeaderInterceptor
import com.brilatix.miniappsdk.repository.MiniAppProxyRepository
import com.brilatix.miniappsdk.repository.MiniAppProxyRepositoryImpl
import com.brilatix.miniappsdk.services.MiniAppProxyService

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Interceptor

@Module
abstract class MiniAppProxyModule {

    @Binds
    @Singleton
    abstract fun bindMiniAppProxyManager(proxyManager: MiniAppProxyManagerImpl): MiniAppProxyManager

    @Binds
    @Singleton
    abstract fun bindMiniAppProxyRepository(repository: MiniAppProxyRepositoryImpl): MiniAppProxyRepository

    @Module
    companion object {

        /**
         * The graph must bind a ProxyApiServiceInfoProvider under the qualifier name
         * ProxyApiServiceProvider; without that binding, Dagger cannot build this method.
         */
        @Provides
        @Singleton
        fun provideApiService(
                context: Context,
                @Named("ProxyApiServiceProvider") apiServiceInfoProvider: ProxyApiServiceInfoProvider): MiniAppProxyService {
            apiServiceInfoProvider.isDebug
            val baseUrl = apiServiceInfoProvider.baseUrl
            // The response status interceptor runs ahead of the provider's own interceptors
            val interceptors = listOf<Interceptor>(
                    ResponseStatusHeaderInterceptor(), *apiServiceInfoProvider.interceptors.toTypedArray())
            val moshiAdapters = apiServiceInfoProvider.moshiAdapters

            val openApiHttpLoggingInterceptor = APIServiceFactory.createCurlLoggingInterceptor()

            // The final OkHttp client runs ResponseStatusHeaderInterceptor first, then the
            // provider's interceptors in list order, and the curl logging interceptor last.
            // Because of that order, logging sees each request after every earlier interceptor has
            // changed it.
            return APIServiceFactory.createRetrofitService(
                    moshiAdapters,
                    APIServiceFactory.createRetrofitBuilder(
                            baseUrl, APIServiceFactory
                            .createOkHttpClient(listOf<Interceptor>(
                                    *interceptors.toTypedArray(), openApiHttpLoggingInterceptor))),
                    MiniAppProxyService::class.java)
        }
    }
}
