/*
 * Dagger module that wires the buildings data layer. It binds the repository interface to its
 * implementation and builds the Retrofit API service on an OkHttp client made from the injected
 * interceptors plus a curl logger. The service uses Moshi with the response-status adapter. The
 * module also provides one Room database and its DAO. All provided objects are singletons in the
 * component.
 */
package com.brilatix.app.data.buildings.di

import android.content.Context
import androidx.room.Room
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.buildings.database.BuildingsDatabase
import com.brilatix.app.data.buildings.database.dao.BuildingDao
import com.brilatix.app.data.buildings.repositories.BuildingsPublicRepositoryImpl
import com.brilatix.app.data.buildings.services.BuildingsPublicApiService
import com.brilatix.app.data.shared.entities.ResponseStatusMoshiAdapter
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.miniappsdk.data.api.interceptors.CurlLoggingInterceptor
import com.brilatix.services.BuildingsPublicRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
abstract class BuildingsModule {

    /**
     * Callers asking for `BuildingsPublicRepository` receive the one scoped
     * `BuildingsPublicRepositoryImpl`.
     */
    @Binds
    @Singleton
    abstract fun bindPublicRepository(repository: BuildingsPublicRepositoryImpl): BuildingsPublicRepository

    companion object {

        @Provides
        @Singleton
        fun provideApiService(
            baseUrlInterceptor: BaseUrlInterceptor,
            authHeaderInterceptor: AuthHeaderInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor,
        ): BuildingsPublicApiService {
            // These are handed to the client factory in this order. The language parameter
            // interceptor comes before the universal header interceptor, even though the
            // function's parameters list them the other way round.
            val interceptors = listOf<Interceptor>(
                baseUrlInterceptor,
                authHeaderInterceptor,
                languageParameterInterceptor,
                universalHeaderInterceptor,
                chuckerInterceptor
            )
            // Registers the custom response-status adapter with the Moshi instance behind the
            // converter.
            val adapters = listOf(ResponseStatusMoshiAdapter())
            // The curl logger is always appended after the injected interceptors
            return Retrofit.Builder()
                .baseUrl("https://www.tenantapp.example")
                .client(APIServiceFactory.createOkHttpClient(listOf(*interceptors.toTypedArray(), CurlLoggingInterceptor())))
                .addConverterFactory(MoshiConverterFactory.create(APIServiceFactory.createMoshi(adapters)))
                .build()
                .create(BuildingsPublicApiService::class.java)
        }

        // Lazily creates the shared database instance with double-checked locking
        @Provides
        @Singleton
        fun provideBuildingsDataBase(context: Context): BuildingsDatabase =
            BuildingsDatabase.instance ?: synchronized(BuildingsDatabase) {
                // The second check runs inside the lock. If two threads both saw null outside it,
                // only the first builds the database, and the second reuses it.
                // fallbackToDestructiveMigration means a schema version change with no migration
                // drops and recreates the tables, so cached rows are lost.
                BuildingsDatabase.instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    BuildingsDatabase::class.java,
                    "BuildingsDatabase"
                ).fallbackToDestructiveMigration().build().also { BuildingsDatabase.instance = it }
            }

        /**
         * The DAO comes from the singleton database, so every injection shares the same connection
         * pool.
         */
        @Provides
        @Singleton
        fun provideBuildingsDao(dataBase: BuildingsDatabase): BuildingDao = dataBase.buildingDao()
    }
}
