/*
 * Dagger module for the amenities data layer. It binds the repository interface to its
 * implementation and provides the database, its DAO and the API service. Each is marked
 * @Singleton, so each is created at most once per component. Dagger builds the database before the
 * DAO because the DAO provider takes the database as its argument.
 */
package com.brilatix.app.data.amenities.di

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.amenities.database.AmenitiesDatabase
import com.brilatix.app.data.amenities.database.dao.AmenityDao
import com.brilatix.app.data.amenities.repositories.AmenitiesRepositoryImpl
import com.brilatix.app.data.amenities.services.AmenitiesApiService
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.AmenitiesRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.Interceptor

@Module
abstract class AmenitiesModule {
    @Binds
    @Singleton
    abstract fun bindRepository(repository: AmenitiesRepositoryImpl): AmenitiesRepository

    @Module
    companion object {
        @Provides
        @Singleton
        fun provideDataBase(
            context: Context,
        ): AmenitiesDatabase {
            return AmenitiesDatabase.getDatabase(context)
        }

        @Provides
        @Singleton
        fun provideDao(dataBase: AmenitiesDatabase): AmenityDao {
            return dataBase.amenityDao()
        }

        @Provides
        @Singleton
        fun provideApiService(
            baseUrlInterceptor: BaseUrlInterceptor,
            authHeaderInterceptor: AuthHeaderInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor
        ): AmenitiesApiService {
            // APIServiceFactory receives the interceptors in this list order. The language
            // parameter interceptor comes before the universal header interceptor here, which is
            // not the order of the parameters above.
            val interceptors = listOf<Interceptor>(
                baseUrlInterceptor,
                authHeaderInterceptor,
                languageParameterInterceptor,
                universalHeaderInterceptor,
                chuckerInterceptor
            )
            return APIServiceFactory.createService<AmenitiesApiService>(
                "https://www.app.example",
                interceptors
            )
        }
    }
}
