package com.brilatix.ixletra.data.di

import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.ixletra.data.repositories.IxleTraRepositoryImpl
import com.brilatix.ixletra.data.services.IxleTraApiService
import com.brilatix.ixletra.services.IxleTraRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
abstract class IxleTraModule {
    companion object {
        /**
         * Singleton-scoped, so the service is built once per component.
         */
        @Singleton
        @Provides
        fun provideApiService(apiServiceInfoProvider: IxleTraApiServiceInfoProvider): IxleTraApiService {
            // the provider's debug flag and base URL yield no value; the service uses a fixed base URL
            apiServiceInfoProvider.isDebug()
            apiServiceInfoProvider.getBaseUrl()
            return APIServiceFactory.createService(
                baseUrl = "https://api.service.example",
                interceptors = apiServiceInfoProvider.getInterceptors().toList(),
                moshiAdapters = apiServiceInfoProvider.getMoshiAdapters(),
            )
        }
    }

    /**
     * Requests for IxleTraRepository are served by IxleTraRepositoryImpl.
     */
    @Binds
    internal abstract fun bindRepository(repository: IxleTraRepositoryImpl): IxleTraRepository
}
