/*
 * Sets up the Dagger graph for the payment-method screen. Its interface types are bound to their
 * concrete @Inject classes. The API service is built from a named configuration provider.
 */
package com.brilatix.miniappsdk.modules.payment.di

import android.content.Context
import app.lorrerix.ProviderApiHelper
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.miniappsdk.data.repositories.PaymentMethodRepositoryImpl
import com.brilatix.miniappsdk.di.ProxyApiServiceInfoProvider
import com.brilatix.miniappsdk.modules.payment.contract.PaymentMethodContract
import com.brilatix.miniappsdk.modules.payment.presenter.PaymentMethodPresenter
import com.brilatix.miniappsdk.modules.payment.router.PaymentMethodRouter
import com.brilatix.miniappsdk.services.PaymentMethodRepository
import com.brilatix.miniappsdk.services.PaymentsProxyApiService
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
internal abstract class PaymentMethodModule {

    @Binds
    abstract fun bindPresenter(presenter: PaymentMethodPresenter): PaymentMethodContract.Presenter

    @Binds
    abstract fun bindRepository(repository: PaymentMethodRepositoryImpl): PaymentMethodRepository

    @Binds
    abstract fun bindRouter(router: PaymentMethodRouter): PaymentMethodContract.Router

    companion object {
        @Provides
        fun provideApiService(
            context: Context,
            @Named("PaymentMethodApiServiceProvider") apiServiceInfoProvider: ProxyApiServiceInfoProvider
        ): PaymentsProxyApiService {
            val isDebug = apiServiceInfoProvider.isDebug
            val baseUrl = apiServiceInfoProvider.baseUrl
            val interceptors = apiServiceInfoProvider.interceptors
            val moshiAdapters = apiServiceInfoProvider.moshiAdapters

            // The curl logging interceptor is appended after the configured interceptors in the
            // list given to createOkHttpClient.
            val curlLoggingInterceptor = ProviderApiHelper.createCurlLoggingInterceptor(APIServiceFactory)
            val retrofitBuilder = ProviderApiHelper.addNullOrEmptyConverter(
                ProviderApiHelper.createRetrofitBuilder(
                    baseUrl,
                    APIServiceFactory.createOkHttpClient(interceptors + listOf(curlLoggingInterceptor))
                )
            )

            // The builder, already wrapped by addNullOrEmptyConverter, is combined with the
            // configured Moshi adapters to create the PaymentsProxyApiService.
            return ProviderApiHelper.createRetrofitService(
                moshiAdapters,
                retrofitBuilder,
                PaymentsProxyApiService::class.java
            )
        }
    }
}
