/*
 * Wires the forgot-password feature into Dagger. The repository interface is bound to its
 * implementation. The API service is built by the shared factory against a fixed host, with the
 * app's base URL, language, header and Chucker interceptors passed in list order.
 */
package com.brilatix.app.data.forgotpassword.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.forgotpassword.repositories.ForgotPasswordRepositoryImpl
import com.brilatix.app.data.forgotpassword.services.ForgotPasswordApiService
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.ForgotPasswordRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal abstract class ForgotPasswordModule {

    /**
     * Every request for ForgotPasswordRepository gets ForgotPasswordRepositoryImpl, kept as a
     * single instance within the singleton-scoped component.
     */
    @Binds
    @Singleton
    abstract fun bindForgotPasswordRepository(repository: ForgotPasswordRepositoryImpl): ForgotPasswordRepository

    /**
     * The provider sits in the companion so Dagger can call it statically beside the abstract
     * binding. It is unscoped, so each injection builds a new service.
     */
    companion object {
        // The factory appends its curl logging interceptor after the given ones.
        @Provides
        fun provideApiService(
            baseUrlInterceptor: BaseUrlInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor,
        ): ForgotPasswordApiService = APIServiceFactory.createService(
            baseUrl = "https://www.hqoapp.com",
            interceptors = listOf(
                baseUrlInterceptor,
                languageParameterInterceptor,
                universalHeaderInterceptor,
                chuckerInterceptor,
            )
        )
    }
}
