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
            // The base URL is the app's setting: the provider's base URL, whose host the provider's
            // base-URL interceptor rewrites to the selected environment.
            return APIServiceFactory.createService(
                baseUrl = apiServiceInfoProvider.baseUrl,
                interceptors = apiServiceInfoProvider.interceptors.toList(),
                moshiAdapters = apiServiceInfoProvider.moshiAdapters,
            )
        }
    }

    /**
     * Requests for IxleTraRepository are served by IxleTraRepositoryImpl.
     */
    @Binds
    internal abstract fun bindRepository(repository: IxleTraRepositoryImpl): IxleTraRepository
}
