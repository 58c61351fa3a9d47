/*
 * Registers the shuttle data layer with Dagger. The repository interface is bound to its
 * implementation, and the Retrofit API service is built once. The five injected interceptors,
 * followed by a curl logging interceptor, form the list handed to the shared OkHttp client
 * factory. The resulting client feeds a Retrofit builder that has a fixed base URL and an added
 * null-or-empty converter.
 */
package com.brilatix.app.data.shuttle.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.shuttle.repositories.ShuttleRepositoryImpl
import com.brilatix.app.data.shuttle.services.ShuttleApiService
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.ShuttleRepository
import app.lorrerix.ProviderApiHelper
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.Interceptor

@Module
abstract class ShuttleModule {

    /**
     * Using Binds instead of Provides makes Dagger hand out ShuttleRepositoryImpl wherever
     * ShuttleRepository is requested. The Singleton scope keeps one instance per scoped component.
     */
    @Binds
    @Singleton
    abstract fun bindRepository(repository: ShuttleRepositoryImpl): ShuttleRepository

    companion object {

        @Singleton
        @Provides
        fun provideApiService(
            baseUrlInterceptor: BaseUrlInterceptor,
            authHeaderInterceptor: AuthHeaderInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor,
        ): ShuttleApiService {
            // The client factory receives the interceptors in this list order, so reordering them
            // changes the sequence in which they see each request.
            val interceptors = listOf<Interceptor>(
                baseUrlInterceptor,
                authHeaderInterceptor,
                languageParameterInterceptor,
                universalHeaderInterceptor,
                chuckerInterceptor,
            )

            // The curl logging interceptor is appended after the module's own interceptors
            val curlLoggingInterceptor = ProviderApiHelper.createCurlLoggingInterceptor(APIServiceFactory)
            val okHttpClient = APIServiceFactory.createOkHttpClient(
                listOf(*interceptors.toTypedArray(), curlLoggingInterceptor)
            )
            // The empty list goes in as the first argument, and the fixed base URL and the client
            // built above feed the builder.
            return ProviderApiHelper.createRetrofitService(
                emptyList(),
                ProviderApiHelper.addNullOrEmptyConverter(
                    ProviderApiHelper.createRetrofitBuilder(
                        "https://www.app-service.example",
                        okHttpClient
                    )
                ),
                ShuttleApiService::class.java
            )
        }
    }
}
