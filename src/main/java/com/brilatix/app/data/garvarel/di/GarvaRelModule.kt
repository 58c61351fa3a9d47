/*
 * Dagger module that binds the repository implementation and builds the Retrofit-style API service
 * it uses. The service is created by APIServiceFactory from a fixed base URL and five interceptors
 * that Dagger injects. The binding is scoped, but the service provider is not.
 */
package com.brilatix.app.data.garvarel.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.garvarel.repositories.GarvaRelRepositoryImpl
import com.brilatix.app.data.garvarel.services.GarvaRelApiService
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.GarvaRelRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
abstract class GarvaRelModule {

    /**
     * Scoped as a singleton, so every injection of GarvaRelRepository shares one
     * implementation instance within the component.
     */
    @Binds
    @Singleton
    abstract fun bindRepository(repository: GarvaRelRepositoryImpl) : GarvaRelRepository

    companion object {
        /**
         * Unscoped, so Dagger calls this method again for each GarvaRelApiService it must inject
         * rather than reusing one service.
         */
        @Provides
        fun provideApiService(
            authHeaderInterceptor: AuthHeaderInterceptor,
            baseUrlInterceptor: BaseUrlInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor,
        ): GarvaRelApiService {
            // The list passes the interceptors in a different order from the parameters: the
            // language interceptor comes before the universal header one, and Chucker comes last.
            return APIServiceFactory.createService<GarvaRelApiService>(
                "https://www.service.example",
                listOf(
                    authHeaderInterceptor,
                    baseUrlInterceptor,
                    languageParameterInterceptor,
                    universalHeaderInterceptor,
                    chuckerInterceptor,
                )
            )
        }
    }
}
