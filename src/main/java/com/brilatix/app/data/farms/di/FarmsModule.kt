/*
 * Dagger module for farms. It binds FarmsRepositoryImpl as the FarmsRepository and builds the
 * FarmsApiService through APIServiceFactory, using a fixed base URL and four interceptors. Both
 * are singletons, so everything in the component shares one repository and one service.
 */
package com.brilatix.app.data.farms.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.farms.repositories.FarmsRepositoryImpl
import com.brilatix.app.data.farms.services.FarmsApiService
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.FarmsRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
abstract class FarmsModule {
    @Binds
    @Singleton
    abstract fun bindFarmsRepository(repository: FarmsRepositoryImpl): FarmsRepository

    companion object {
        @Provides
        @Singleton
        fun provideApiService(
            baseUrlInterceptor: BaseUrlInterceptor,
            authHeaderInterceptor: AuthHeaderInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            chuckerInterceptor: ChuckerInterceptor
        ): FarmsApiService =
            APIServiceFactory.createService(
                baseUrl = "https://service.example/",
                interceptors = listOf(
                    // the app's base URL setting points the farm list at the server in use
                    baseUrlInterceptor,
                    authHeaderInterceptor,
                    universalHeaderInterceptor,
                    chuckerInterceptor,
                ),
            )
    }
}
