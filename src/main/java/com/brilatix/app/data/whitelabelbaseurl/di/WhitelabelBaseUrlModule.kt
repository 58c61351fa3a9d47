/*
 * Wires the whitelabel base-URL data layer into Dagger. The repository interface is bound to its
 * implementation, and the API service is built from a URL read from shared preferences. Both are
 * singletons, so that preference is read only when the service is first created.
 */
package com.brilatix.app.data.whitelabelbaseurl.di

import android.content.SharedPreferences
import com.brilatix.app.data.whitelabelbaseurl.repositories.WhitelabelBaseUrlRepositoryImpl
import com.brilatix.app.data.whitelabelbaseurl.services.WhitelabelBaseUrlApiService
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.WhitelabelBaseUrlRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal abstract class WhitelabelBaseUrlModule {
    /**
     * Requests for WhitelabelBaseUrlRepository get the one WhitelabelBaseUrlRepositoryImpl, whose
     * service comes from provideApiService below.
     */
    @Binds
    @Singleton
    abstract fun bindRepository(repository: WhitelabelBaseUrlRepositoryImpl): WhitelabelBaseUrlRepository

    companion object {
        @Provides
        @Singleton
        fun provideApiService(sharedPreferences: SharedPreferences): WhitelabelBaseUrlApiService =
            // A setting, as the API's base URL is ("whitelabelBaseUrl"); the CDN when none is set
            APIServiceFactory.createService(sharedPreferences.getString("whitelabelRuntimeConfigUrl", null) ?: "https://omega.cdn.example/")
    }
}
