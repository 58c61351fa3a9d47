/*
 * Wires the companies data layer into Dagger: it binds the repository interface to its
 * implementation, builds the HTTP API service on a dedicated OkHttp client, and exposes the
 * database and its DAO. Every binding and provider is scoped as a singleton, so each component
 * creates at most one client, service, database and DAO. The DAO provider depends on the database
 * provider, so Dagger always opens the database before handing out the DAO.
 */
package com.brilatix.app.data.companies.di

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.companies.database.CompaniesDatabase
import com.brilatix.app.data.companies.database.dao.CompanyDao
import com.brilatix.app.data.companies.repositories.CompaniesRepositoryImpl
import com.brilatix.app.data.companies.services.CompaniesApiService
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.CompaniesRepository
import app.lorrerix.ProviderApiHelper
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.Interceptor

@Module
abstract class CompaniesModule {

    /**
     * Any request for CompaniesRepository receives the one CompaniesRepositoryImpl instance built
     * by Dagger.
     */
    @Binds
    @Singleton
    abstract fun bindCompaniesRepository(companiesRepositoryImpl: CompaniesRepositoryImpl): CompaniesRepository

    @Module
    companion object {
        /**
         * Builds a client with its own interceptor list, so these interceptors apply only to calls
         * made through this service.
         */
        @Provides
        @Singleton
        fun provideApiService(
            authHeaderInterceptor: AuthHeaderInterceptor,
            baseUrlInterceptor: BaseUrlInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor
        ): CompaniesApiService {
            val logging = ProviderApiHelper.createCurlLoggingInterceptor(APIServiceFactory)

            // The order of this list is the order handed to the client factory, so interceptors
            // later in the list see requests after the earlier ones have run, and Chucker sees the
            // request after all header and parameter changes.
            val interceptors = listOf<Interceptor>(
                baseUrlInterceptor,
                authHeaderInterceptor,
                languageParameterInterceptor,
                universalHeaderInterceptor,
                chuckerInterceptor,
            )

            // The curl logging interceptor is appended after the list, so it comes after Chucker
            // in the chain.
            val okHttpClient = APIServiceFactory.createOkHttpClient(interceptors + logging)

            // The Retrofit builder is wrapped by addNullOrEmptyConverter before the service
            // interface is created from it.
            return ProviderApiHelper.createRetrofitService(
                emptyList(),
                ProviderApiHelper.addNullOrEmptyConverter(
                    ProviderApiHelper.createRetrofitBuilder("https://farmer.example/", okHttpClient)
                ),
                CompaniesApiService::class.java
            )
        }

        /**
         * The DAO comes from the singleton database, so all its users share one database
         * connection.
         */
        @Provides
        @Singleton
        fun provideDao(dataBase: CompaniesDatabase): CompanyDao {
            return dataBase.companyDao()
        }

        /**
         * Database creation goes through CompaniesDatabase.getInstance, which receives the
         * injected Context.
         */
        @Provides
        @Singleton
        fun provideDataBase(context: Context): CompaniesDatabase =
            CompaniesDatabase.getInstance(context)
    }
}
