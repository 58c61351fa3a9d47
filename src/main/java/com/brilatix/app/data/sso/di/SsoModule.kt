/*
 * Wires the SSO data layer for Dagger by binding SsoRepositoryImpl as the singleton SsoRepository
 * and building one singleton SsoApiService. The service is a Retrofit client over an OkHttp client
 * built from five injected interceptors plus a curl-logging interceptor.
 */
package com.brilatix.app.data.sso.di

import androidx.compose.runtime.internal.StabilityInferred
import app.lorrerix.ProviderApiHelper
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.sso.repositories.SsoRepositoryImpl
import com.brilatix.app.data.sso.services.SsoApiService
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.SsoRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.Interceptor

@Module
@StabilityInferred(parameters = 0)
abstract class SsoModule {

    @Binds
    @Singleton
    abstract fun bindSsoRepository(ssoRepositoryImpl: SsoRepositoryImpl): SsoRepository

    companion object {
        @Provides
        @Singleton
        fun provideApiService(
            baseUrlInterceptor: BaseUrlInterceptor,
            authHeaderInterceptor: AuthHeaderInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor
        ): SsoApiService {
            // The list sets the order the interceptors are handed to createOkHttpClient, and it
            // places the language interceptor before the universal header one, unlike the
            // parameter order.
            val interceptors = listOf<Interceptor>(
                baseUrlInterceptor,
                authHeaderInterceptor,
                languageParameterInterceptor,
                universalHeaderInterceptor,
                chuckerInterceptor
            )
            // The curl logging interceptor is appended after all the others
            val curlInterceptor = ProviderApiHelper.createCurlLoggingInterceptor(APIServiceFactory)
            // The spread rebuilds the list so curlInterceptor comes last.
            val client = APIServiceFactory.createOkHttpClient(listOf(*interceptors.toTypedArray(), curlInterceptor))
            // The builder gets its fixed base URL and client first, then passes through
            // addNullOrEmptyConverter before the service is created.
            return ProviderApiHelper.createRetrofitService(
                emptyList<Any>(),
                ProviderApiHelper.addNullOrEmptyConverter(
                    ProviderApiHelper.createRetrofitBuilder("https://www.service.example", client)
                ),
                SsoApiService::class.java
            )
        }
    }
}
