/*
 * Wires the theme data layer into Dagger: one Room database, its DAO, a Retrofit API service and
 * the repository binding, all four as singletons. The DAO comes from the database provider, and
 * the API service sends every request through a fixed chain of interceptors before Moshi parses
 * the responses.
 */
package com.brilatix.app.data.theme.di

import android.content.Context
import androidx.room.Room
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.theme.database.ThemeDatabase
import com.brilatix.app.data.theme.database.dao.ThemeDao
import com.brilatix.app.data.theme.entities.UtilityButtonShapeMoshiAdapter
import com.brilatix.app.data.theme.repositories.ThemeRepositoryImpl
import com.brilatix.app.data.theme.services.ThemeApiService
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.ThemeRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import app.lorrerix.ProviderApiHelper
import retrofit2.converter.moshi.MoshiConverterFactory
import javax.inject.Singleton

@Module
abstract class ThemeModule {

    @Binds
    @Singleton
    internal abstract fun bindThemeRepository(repository: ThemeRepositoryImpl): ThemeRepository

    companion object {

        @Provides
        @Singleton
        fun provideDataBase(
            context: Context
        ): ThemeDatabase {
            // Double-checked locking on the ThemeDatabase companion: the second null check inside
            // the lock stops two threads that both saw null from building two databases.
            return ThemeDatabase.instance ?: synchronized(ThemeDatabase) {
                // Uses the application context so the database holds no Activity; with destructive
                // fallback, a version change without a migration drops and recreates the tables,
                // losing cached themes.
                ThemeDatabase.instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    ThemeDatabase::class.java,
                    "ThemeDatabase"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { ThemeDatabase.instance = it }
            }
        }

        @Provides
        @Singleton
        fun provideDao(dataBase: ThemeDatabase): ThemeDao = dataBase.themeDao()

        @Provides
        @Singleton
        fun provideApiService(
            baseUrlInterceptor: BaseUrlInterceptor,
            authHeaderInterceptor: AuthHeaderInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor
        ): ThemeApiService {

            // Registers the button shape adapter with the Moshi instance that parses
            // ThemeApiService responses.
            val adapters = listOf(
                UtilityButtonShapeMoshiAdapter()
            )

            // OkHttp runs application interceptors in list order, so the base URL, auth, language
            // and header interceptors shape the request before Chucker records it, with curl
            // logging appended last.
            val interceptors = listOf(
                baseUrlInterceptor,
                authHeaderInterceptor,
                languageParameterInterceptor,
                universalHeaderInterceptor,
                chuckerInterceptor
            )

            // The null-or-empty converter is registered before Moshi, and Retrofit asks converters
            // in registration order, so it gets the first chance at each body.
            return APIServiceFactory
                .createRetrofitBuilder(
                    baseUrl = "https://www.backend.example",
                    okHttpClient = APIServiceFactory.createOkHttpClient(
                        interceptors + APIServiceFactory.createCurlLoggingInterceptor()
                    )
                )
                .let(APIServiceFactory::addNullOrEmptyConverter)
                .addConverterFactory(MoshiConverterFactory.create(APIServiceFactory.createMoshi(adapters)))
                .build()
                .create(ThemeApiService::class.java)
        }
    }
}
