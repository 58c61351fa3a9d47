/*
 * Wires the Office Requirements feature into Dagger. A companion-object provider builds the
 * OfficeProxyApiService from the named service-info provider, and two bindings expose the proxy
 * manager and requests repository implementations under their interfaces. All three are
 * singleton-scoped, so consumers in the same component share one instance of each.
 */
package com.brilatix.miniappsdk.modules.officerequirements.di

import android.content.Context
import com.brilatix.miniappsdk.OfficeRequirementsProxyManager
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.miniappsdk.data.api.OfficeRequirementsProxyManagerImpl
import com.brilatix.miniappsdk.data.repositories.OfficeRequestsRepositoryImpl
import com.brilatix.miniappsdk.di.ProxyApiServiceInfoProvider
import com.brilatix.miniappsdk.services.OfficeProxyApiService
import com.brilatix.miniappsdk.services.OfficeRequestsRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * Dagger module for Office Requirements feature
 * Provides proxy API services and repositories specific to Office Requirements
 */
@Module
abstract class OfficeRequirementsModule {

    companion object {
        /**
         * Provides OfficeProxyApiService built from the Office Requirements API service info
         */
        @Provides
        @Singleton
        fun provideApiService(
            context: Context,
            @Named("OfficeRequirementsApiServiceProvider")
            apiServiceInfoProvider: ProxyApiServiceInfoProvider,
        ): OfficeProxyApiService {
            // The Named qualifier selects this feature's info provider, and run makes its baseUrl,
            // interceptors and moshiAdapters readable as receiver members for the factory call.
            return apiServiceInfoProvider.run {
                APIServiceFactory.createService<OfficeProxyApiService>(
                    baseUrl = baseUrl,
                    interceptors = interceptors,
                    moshiAdapters = moshiAdapters,
                )
            }
        }
    }

    /**
     * Binds lets Dagger hand out the implementation wherever the interface is injected, without
     * needing a provider body.
     */
    @Binds
    @Singleton
    abstract fun bindProxyManager(
        repository: OfficeRequirementsProxyManagerImpl
    ): OfficeRequirementsProxyManager

    @Binds
    @Singleton
    abstract fun bindOfficeRequestsRepository(
        repository: OfficeRequestsRepositoryImpl
    ): OfficeRequestsRepository
}
