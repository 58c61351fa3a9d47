/*
 * Wires the WelteLin data layer into Dagger. The companion provides one WelteLinApiService, which
 * APIServiceFactory builds from a fixed base URL and five interceptors. The abstract binding maps
 * WelteLinRepository to WelteLinRepositoryImpl, and both are @Singleton.
 */
package com.brilatix.app.data.weltelin.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.weltelin.repositories.WelteLinRepositoryImpl
import com.brilatix.app.data.weltelin.services.WelteLinApiService
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.WelteLinRepository

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
abstract class WelteLinModule {
    companion object {
        /**
         * The interceptor list is handed over in its own order, which puts the language parameter
         * interceptor before the universal header interceptor, unlike the parameter order.
         */
        @Provides
        @Singleton
        fun provideApiService(
            authHeaderInterceptor: AuthHeaderInterceptor,
            baseUrlInterceptor: BaseUrlInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor
        ): WelteLinApiService = APIServiceFactory.createService(
            "https://farmer.example/",
            listOf(
                authHeaderInterceptor,
                baseUrlInterceptor,
                languageParameterInterceptor,
                universalHeaderInterceptor,
                chuckerInterceptor
            ),
        )
    }

    /**
     * Dagger injects WelteLinRepositoryImpl wherever WelteLinRepository is requested,
     * with one instance per component.
     */
    @Binds
    @Singleton
    abstract fun bindRepository(repository: WelteLinRepositoryImpl): WelteLinRepository
}
