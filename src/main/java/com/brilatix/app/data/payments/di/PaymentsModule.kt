/*
 * Dagger module that wires the payments data layer. It binds the repository interface to its
 * implementation and provides the Retrofit API service, the Room database and its two DAOs, each
 * scoped as a singleton. Both DAO providers take the database from provideDataBase, so payments
 * and cards are read through the same PaymentDatabase instance within the component.
 */
package com.brilatix.app.data.payments.di

import android.content.Context
import androidx.room.Room
import app.lorrerix.ProviderApiHelper
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.payments.database.PaymentDatabase
import com.brilatix.app.data.payments.database.dao.PaymentCardDao
import com.brilatix.app.data.payments.database.dao.PaymentDao
import com.brilatix.app.data.payments.repositories.PaymentsRepositoryImpl
import com.brilatix.app.data.payments.services.PaymentsApiService
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.core.data.database.BaseRoomDatabase
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.PaymentsRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
abstract class PaymentsModule {

    /**
     * Requests for the PaymentsRepository interface are satisfied with the PaymentsRepositoryImpl
     * instance, kept as one per component.
     */
    @Binds
    @Singleton
    abstract fun bindPaymentsRepository(repository: PaymentsRepositoryImpl): PaymentsRepository

    companion object {

        @Singleton
        @Provides
        fun provideApiService(
            baseUrlInterceptor: BaseUrlInterceptor,
            authHeaderInterceptor: AuthHeaderInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor,
        ): PaymentsApiService {
            // The list order differs from the parameter order, with the language interceptor
            // placed before the universal header one. The curl logging interceptor is appended
            // after all of these when the client is built.
            val interceptors = listOf(
                baseUrlInterceptor,
                authHeaderInterceptor,
                languageParameterInterceptor,
                universalHeaderInterceptor,
                chuckerInterceptor
            )
            // Builds the client from the interceptors, wraps it in a Retrofit builder on a fixed
            // base URL with the null-or-empty converter added, then creates PaymentsApiService
            // from that builder with an empty extra list.
            return ProviderApiHelper.createRetrofitService(
                list = emptyList(),
                builder = ProviderApiHelper.addNullOrEmptyConverter(
                    ProviderApiHelper.createRetrofitBuilder(
                        baseUrl = "https://api.example",
                        client = APIServiceFactory.createOkHttpClient(
                            interceptors + ProviderApiHelper.createCurlLoggingInterceptor(APIServiceFactory)
                        )
                    )
                ),
                type = PaymentsApiService::class.java
            )
        }

        @Singleton
        @Provides
        fun provideDao(dataBase: PaymentDatabase): PaymentDao {
            return dataBase.paymentDao()
        }

        @Singleton
        @Provides
        fun provideDataBase(context: Context): PaymentDatabase {
            // getInstance receives the build lambda rather than a built database, together with
            // BaseRoomDatabase.version, so the decision to construct is left to it. With
            // fallbackToDestructiveMigration, a schema version change that has no migration drops
            // and recreates the tables, which loses locally stored payments and cards.
            return PaymentDatabase.getInstance(
                buildDatabaseTask = { applicationContext ->
                    Room.databaseBuilder(
                        applicationContext,
                        PaymentDatabase::class.java,
                        "PaymentDatabase"
                    ).fallbackToDestructiveMigration()
                        .build()
                },
                context = context,
                lastVersion = BaseRoomDatabase.version
            )
        }

        /**
         * Shares the database with provideDao, so cards and payments live in one Room file.
         */
        @Singleton
        @Provides
        fun providePaymentCardsDao(dataBase: PaymentDatabase): PaymentCardDao {
            return dataBase.cardDao()
        }
    }
}
