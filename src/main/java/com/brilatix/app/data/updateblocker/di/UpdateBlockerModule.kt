/*
 * Dagger module for the update-blocker feature. It binds UpdateBlockerRepository to
 * UpdateBlockerRepositoryImpl and builds UpdateBlockerApiService through APIServiceFactory with
 * the app's shared interceptors. Both are @Singleton, so within one component every consumer gets
 * the same repository and the same service.
 */
package com.brilatix.app.data.updateblocker.di

import androidx.compose.runtime.internal.StabilityInferred
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.updateblocker.repositories.UpdateBlockerRepositoryImpl
import com.brilatix.app.data.updateblocker.services.UpdateBlockerApiService
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.UpdateBlockerRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.Interceptor

@StabilityInferred(parameters = 0)
@Module
abstract class UpdateBlockerModule {

    @Binds
    @Singleton
    abstract fun bindUpdateBlockerRepository(
        repository: UpdateBlockerRepositoryImpl
    ): UpdateBlockerRepository

    companion object {
        /**
         * The interceptor list is built in this order, not in parameter order: the language
         * parameter comes before the universal header, and Chucker is last. This is the order
         * passed to APIServiceFactory.
         */
        @Provides
        @Singleton
        fun provideApiService(
            baseUrlInterceptor: BaseUrlInterceptor,
            authHeaderInterceptor: AuthHeaderInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor
        ): UpdateBlockerApiService =
            APIServiceFactory.createService(
                "https://www.app-host.example",
                listOf<Interceptor>(
                    baseUrlInterceptor,
                    authHeaderInterceptor,
                    languageParameterInterceptor,
                    universalHeaderInterceptor,
                    chuckerInterceptor
                )
            )
    }
}
