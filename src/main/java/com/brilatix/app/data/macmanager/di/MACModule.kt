/*
 * Dagger module for the MAC data layer. It creates one MACApiService through APIServiceFactory
 * with a fixed base URL and five interceptors, and binds MACRepositoryImpl as the single
 * MACRepository. The rest of the graph must supply every interceptor, the ChuckerInterceptor
 * included.
 */
package com.brilatix.app.data.macmanager.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.macmanager.repositories.MACRepositoryImpl
import com.brilatix.app.data.macmanager.services.MACApiService
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.MACRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
abstract class MACModule {
    /**
     * Dagger requires Binds methods to be abstract, so the concrete Provides method lives in the
     * companion object.
     */
    companion object {
        @Provides
        @Singleton
        fun provideApiService(
            baseUrlInterceptor: BaseUrlInterceptor,
            authHeaderInterceptor: AuthHeaderInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor
        ): MACApiService {
            // The factory receives the interceptors in list order. That order puts the language
            // parameter interceptor before the universal header one, which differs from the
            // parameter order above.
            return APIServiceFactory.createService(
                baseUrl = "https://www.baseurl.example",
                interceptors = listOf(
                    baseUrlInterceptor,
                    authHeaderInterceptor,
                    languageParameterInterceptor,
                    universalHeaderInterceptor,
                    chuckerInterceptor
                )
            )
        }
    }

    @Binds
    @Singleton
    abstract fun bindMacRepository(macRepository: MACRepositoryImpl): MACRepository
}
