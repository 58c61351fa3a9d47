/*
 * Supplies the PaymentsApiService to Dagger. It holds one Provider per interceptor, and each get()
 * pulls a value from all five and passes them, in a fixed order, to
 * PaymentsModule.Companion.provideApiService, which builds the service. The class keeps no state
 * beyond these providers and caches nothing, so every get() calls the module method again; a
 * single shared instance depends on whatever wraps this factory honoring the Singleton scope.
 */
package com.brilatix.app.data.payments.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilatix.app.data.payments.services.PaymentsApiService;
import com.brilatix.app.interceptors.AuthHeaderInterceptor;
import com.brilatix.app.interceptors.BaseUrlInterceptor;
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor;
import com.brilatix.app.interceptors.LanguageParameterInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope string only records the binding's scope; nothing in this class enforces one instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PaymentsModule_Companion_ProvideApiServiceFactory implements Factory<PaymentsApiService> {
  public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  public final Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider;

  public final Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  // Providers are stored, not invoked, so building this factory resolves no interceptor; each is
  // fetched only inside get().
  public PaymentsModule_Companion_ProvideApiServiceFactory(
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider,
      Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
    this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
    this.hqoUniversalHeaderInterceptorProvider = hqoUniversalHeaderInterceptorProvider;
    this.languageParameterInterceptorProvider = languageParameterInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public PaymentsApiService get() {
    // Arguments are positional and must match the parameter order of provideApiService; a null
    // result makes checkNotNullFromProvides throw a NullPointerException instead of injecting
    // null.
    return Preconditions.checkNotNullFromProvides(PaymentsModule.Companion.provideApiService(baseUrlInterceptorProvider.get(), authHeaderInterceptorProvider.get(), hqoUniversalHeaderInterceptorProvider.get(), languageParameterInterceptorProvider.get(), chuckerInterceptorProvider.get()));
  }
}
