/*
 * Wires the home-screen content data layer into Dagger. Abstract bindings map each repository and
 * config implementation to the interface callers inject. Companion providers build one Retrofit
 * API service from an interceptor chain and Moshi adapters. They also open the Room database once
 * and serve each DAO from that single instance. Because the database provider is a singleton,
 * every DAO below shares one database.
 */
package com.brilatix.app.data.homecontent.di

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.homecontent.database.HomeScreenContentDatabase
import com.brilatix.app.data.homecontent.database.dao.EventsDao
import com.brilatix.app.data.homecontent.database.dao.HomeContentDao
import com.brilatix.app.data.homecontent.database.dao.HomePromotedContentDao
import com.brilatix.app.data.homecontent.database.dao.HomeScreenContentDao
import com.brilatix.app.data.homecontent.database.dao.UniversalContentDao
import com.brilatix.app.data.homecontent.entities.ClaimableStatusMoshiAdapter
import com.brilatix.app.data.homecontent.entities.CtaTypeMoshiAdapter
import com.brilatix.app.data.homecontent.entities.HomeContentTypeMoshiAdapter
import com.brilatix.app.data.homecontent.repositories.EventsRepositoryImpl
import com.brilatix.app.data.homecontent.repositories.HomeScreenContentRepositoryImpl
import com.brilatix.app.data.homecontent.repositories.PromotedContentRepositoryImpl
import com.brilatix.app.data.homecontent.repositories.UniversalContentRepositoryImpl
import com.brilatix.app.data.homecontent.services.HomeScreenContentApiService
import com.brilatix.app.data.navigation.entities.NavigationTypeMoshiAdapter
import com.brilatix.app.data.richtext.database.dao.SanitizedTagDao
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.ContentTypeAudienceHeaderInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.EventsRepository
import com.brilatix.services.HomeScreenContentRepository
import com.brilatix.services.PromotedContentRepository
import com.brilatix.services.UniversalContentRepository
import com.brilatix.utils.homescreenconfigprovider.HomeScreenConfigProvider
import com.brilatix.utils.homescreenconfigprovider.HomeScreenConfigProviderImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import app.lorrerix.ProviderApiHelper
import javax.inject.Singleton
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
abstract class HomeScreenContentModule {
  @Binds
  abstract fun bindHomeScreenContentRepository(
    repository: HomeScreenContentRepositoryImpl
  ): HomeScreenContentRepository

  @Binds
  @Singleton
  abstract fun bindHomeScreenConfigProvider(
    impl: HomeScreenConfigProviderImpl
  ): HomeScreenConfigProvider

  @Binds
  @Singleton
  abstract fun bindEventsRepository(
    impl: EventsRepositoryImpl
  ): EventsRepository

  @Binds
  @Singleton
  abstract fun bindUniversalContentRepository(
    impl: UniversalContentRepositoryImpl
  ): UniversalContentRepository

  @Binds
  @Singleton
  abstract fun bindPromotedContentRepository(
    impl: PromotedContentRepositoryImpl
  ): PromotedContentRepository

  companion object {

    /**
     * Builds the HTTP client, then Moshi, then Retrofit. Because this provider is a singleton, the
     * whole chain is built once per component and the same service proxy is reused.
     */
    @Provides
    @Singleton
    fun provideApiService(
      baseUrlInterceptor: BaseUrlInterceptor,
      authHeaderInterceptor: AuthHeaderInterceptor,
      universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
      contentTypeAudienceHeaderInterceptor: ContentTypeAudienceHeaderInterceptor,
      languageParameterInterceptor: LanguageParameterInterceptor,
      chuckerInterceptor: ChuckerInterceptor
    ): HomeScreenContentApiService {
      // The same list feeds createMoshi below. An adapter left out here means its type is parsed
      // by Moshi's defaults, or fails to parse.
      val moshiAdapters = listOf(
        CtaTypeMoshiAdapter(),
        ClaimableStatusMoshiAdapter(),
        HomeContentTypeMoshiAdapter(),
        NavigationTypeMoshiAdapter(),
      )

      // The interceptors are passed in this list order. If createOkHttpClient applies them in
      // sequence, each one sees the request as changed by those before it, so moving chucker or
      // curl logging ahead of the header and parameter interceptors would log requests without
      // those changes.
      val okHttpClientBuilder = APIServiceFactory.createOkHttpClient(
        listOf(
          baseUrlInterceptor,
          authHeaderInterceptor,
          languageParameterInterceptor,
          universalHeaderInterceptor,
          contentTypeAudienceHeaderInterceptor,
          chuckerInterceptor,
          ProviderApiHelper.createCurlLoggingInterceptor(APIServiceFactory)
        )
      )

      val moshi = APIServiceFactory.createMoshi(moshiAdapters)

      // Retrofit refuses to build without a base URL, so one is fixed here. BaseUrlInterceptor is
      // in the client's chain. Retrofit asks converter factories in the order they were added, so
      // the null-or-empty converter gets each body before the Moshi converter.
      val retrofit = ProviderApiHelper.addNullOrEmptyConverter(
        ProviderApiHelper.createRetrofitBuilder("https://www.home-content.example", okHttpClientBuilder)
      )
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

      // Retrofit builds a runtime implementation of the service interface, whose calls run through
      // the client and converters configured above.
      return retrofit.create(HomeScreenContentApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideDataBase(context: Context): HomeScreenContentDatabase {
      // getInstance receives the context Dagger supplies. @Singleton on this provider keeps the
      // result, so the DAO providers below all receive the same database.
      return HomeScreenContentDatabase.getInstance(context)
    }

    @Provides
    @Singleton
    fun provideHomeContentDao(dataBase: HomeScreenContentDatabase): HomeContentDao {
      // Each DAO provider only reads an accessor on the shared database, and its @Singleton caches
      // the returned DAO for all injectors.
      return dataBase.homeContentDao()
    }

    @Provides
    @Singleton
    fun provideHomePromotedContentDao(dataBase: HomeScreenContentDatabase): HomePromotedContentDao {
      return dataBase.homePromotedContentDao()
    }

    @Provides
    @Singleton
    fun provideHomeScreenContentDao(dataBase: HomeScreenContentDatabase): HomeScreenContentDao {
      return dataBase.homeScreenContentDao()
    }

    @Provides
    @Singleton
    fun provideEventsDao(dataBase: HomeScreenContentDatabase): EventsDao {
      return dataBase.eventsDao()
    }

    @Provides
    @Singleton
    fun provideUniversalContentDao(dataBase: HomeScreenContentDatabase): UniversalContentDao {
      return dataBase.universalContentDao()
    }

    @Provides
    @Singleton
    fun provideSanitizedTagDao(dataBase: HomeScreenContentDatabase): SanitizedTagDao {
      // SanitizedTagDao belongs to the richtext package but is served from this home-screen
      // database, so its tables live alongside the home content tables.
      return dataBase.sanitizedTagDao()
    }
  }
}
