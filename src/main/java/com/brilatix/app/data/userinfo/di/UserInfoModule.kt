/*
 * Wires the user-info data layer into the Dagger graph, with each binding scoped as a singleton.
 * Requests for the repository interface are answered with the concrete implementation, which must
 * itself be obtainable from the graph. The API service is built once from a fixed base address, an
 * ordered interceptor list and an extra Moshi adapter. The DAO is pulled from the single database
 * instance, so the database and its DAO share one lifetime.
 */
package com.brilatix.app.data.userinfo.di

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.shared.entities.ResponseStatusMoshiAdapter
import com.brilatix.app.data.userinfo.database.UserInfoDatabase
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao
import com.brilatix.app.data.userinfo.repositories.UserInfoRepositoryImpl
import com.brilatix.app.data.userinfo.services.UserInfoApiService
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.UserInfoRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.Interceptor

@Module
abstract class UserInfoModule {

    /**
     * Binding instead of providing means Dagger supplies the implementation it already knows how
     * to build; the scope keeps one repository per component.
     */
    @Binds
    @Singleton
    abstract fun bindUserInfoRepository(
        userInfoRepositoryImpl: UserInfoRepositoryImpl
    ): UserInfoRepository

    companion object {

        @Provides
        @Singleton
        fun provideApiService(
            baseUrlInterceptor: BaseUrlInterceptor,
            authHeaderInterceptor: AuthHeaderInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor
        ): UserInfoApiService {
            // OkHttp runs interceptors in list order, so Chucker, placed last among these five,
            // sees each request after the other four have acted on it.
            val interceptors: List<Interceptor> = listOf(
                baseUrlInterceptor,
                authHeaderInterceptor,
                languageParameterInterceptor,
                universalHeaderInterceptor,
                chuckerInterceptor
            )

            // The factory adds a curl logging interceptor and builds the Retrofit service
            return APIServiceFactory.createService<UserInfoApiService>(
                "https://www.app.example",
                interceptors,
                listOf(ResponseStatusMoshiAdapter())
            )
        }

        /**
         * The DAO comes from the singleton database, so every injected DAO is backed by the same
         * database object.
         */
        @Provides
        @Singleton
        fun provideDao(dataBase: UserInfoDatabase): UserInfoDao {
            return dataBase.userInfoDao()
        }

        /**
         * Delegates creation to the database's own getInstance, passing the injected Context.
         */
        @Provides
        @Singleton
        fun provideDataBase(
            context: Context
        ): UserInfoDatabase = UserInfoDatabase.getInstance(context)
    }
}
