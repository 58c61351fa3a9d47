/*
 * Dagger module that wires the trait data layer as singletons. It binds the repository
 * implementation to its interface and builds the API service on a Retrofit stack with shared
 * interceptors. It also creates the Room database once and supplies its DAO. Because the DAO is
 * taken from the provided database, every DAO call goes through that single instance.
 */
package com.brilatix.app.data.traits.di

import android.content.Context

import androidx.room.Room

import app.lorrerix.ProviderApiHelper

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.traits.database.UtilityButtonsDatabase
import com.brilatix.app.data.traits.database.dao.UtilityButtonDao
import com.brilatix.app.data.traits.repositories.UtilityButtonsRepositoryImpl
import com.brilatix.app.data.traits.services.UtilityButtonsApiService
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.UtilityButtonsRepository

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
abstract class TraitsModule {

    @Binds
    @Singleton
    abstract fun bindRepository(repository: UtilityButtonsRepositoryImpl): UtilityButtonsRepository

    companion object {
        @Provides
        @Singleton
        fun provideApiService(
            baseUrlInterceptor: BaseUrlInterceptor,
            authHeaderInterceptor: AuthHeaderInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor
        ): UtilityButtonsApiService {
            // This list order is the order passed to the OkHttp client. The curl logging
            // interceptor is appended last, after Chucker.
            val interceptors = listOf(
                baseUrlInterceptor,
                authHeaderInterceptor,
                languageParameterInterceptor,
                universalHeaderInterceptor,
                chuckerInterceptor
            )
            val loggingInterceptor = ProviderApiHelper.createCurlLoggingInterceptor(APIServiceFactory)
            // addNullOrEmptyConverter is applied to the builder before the service is created, so
            // it acts on the same Retrofit instance that produces UtilityButtonsApiService.
            return ProviderApiHelper.createRetrofitService(
                emptyList(),
                ProviderApiHelper.addNullOrEmptyConverter(
                    ProviderApiHelper.createRetrofitBuilder(
                        baseUrl = "https://www.app.example",
                        client = APIServiceFactory.createOkHttpClient(
                            interceptors = listOf(*interceptors.toTypedArray(), loggingInterceptor)
                        )
                    )
                ), UtilityButtonsApiService::class.java
            )
        }

        @Provides
        @Singleton
        fun provideDao(dataBase: UtilityButtonsDatabase) = dataBase.utilityButtonDao()

        @Provides
        @Singleton
        fun provideDataBase(context: Context): UtilityButtonsDatabase {
            // Double-checked locking on the companion. The volatile instance is read without a
            // lock, then read again inside synchronized, so two threads cannot both build a
            // database.
            return UtilityButtonsDatabase.instance ?: synchronized(UtilityButtonsDatabase) {
                // fallbackToDestructiveMigration drops and recreates the tables whenever the
                // schema version changes and no migration is given, losing the stored traits.
                UtilityButtonsDatabase.instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    UtilityButtonsDatabase::class.java,
                    "UtilityButtonsDatabase"
                )
                    .fallbackToDestructiveMigration()
                    .build().also {
                        UtilityButtonsDatabase.instance = it
                    }
            }
        }
    }
}
