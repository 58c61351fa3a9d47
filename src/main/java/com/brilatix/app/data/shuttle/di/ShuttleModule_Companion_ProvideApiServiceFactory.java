/*
 * Produces the ShuttleApiService instance. It keeps a Provider for each of five interceptors, and
 * on every get() it resolves all of them and passes them positionally to
 * ShuttleModule.Companion.provideApiService. No value is cached in this class: repeated get()
 * calls rebuild the service unless the surrounding component applies the Singleton scope recorded
 * on it.
 */
package com.brilatix.app.data.shuttle.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilatix.app.data.shuttle.services.ShuttleApiService;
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
 * This annotation only records the Singleton scope; the class itself does not limit instances.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ShuttleModule_Companion_ProvideApiServiceFactory implements Factory<ShuttleApiService> {
  public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  public final Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider;

  public final Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  // Only stores the providers; no interceptor is created until get() runs.
  public ShuttleModule_Companion_ProvideApiServiceFactory(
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
  public ShuttleApiService get() {
    // Arguments must stay in the order provideApiService declares; checkNotNullFromProvides turns
    // a null service into a NullPointerException at injection time instead of a later failure.
    return Preconditions.checkNotNullFromProvides(ShuttleModule.Companion.provideApiService(baseUrlInterceptorProvider.get(), authHeaderInterceptorProvider.get(), hqoUniversalHeaderInterceptorProvider.get(), languageParameterInterceptorProvider.get(), chuckerInterceptorProvider.get()));
  }
}
