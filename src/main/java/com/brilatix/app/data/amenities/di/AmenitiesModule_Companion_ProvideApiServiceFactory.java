/*
 * Supplies the amenities API service to the dependency graph. It takes one instance from each of
 * five interceptor providers and hands them to AmenitiesModule.Companion.provideApiService. The
 * factory keeps only the providers and caches nothing, so each get() queries every provider again
 * and calls the module method again; the factory itself does not enforce the singleton scope
 * recorded in its metadata.
 */
package com.brilatix.app.data.amenities.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilatix.app.data.amenities.services.AmenitiesApiService;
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

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AmenitiesModule_Companion_ProvideApiServiceFactory implements Factory<AmenitiesApiService> {
  // On every get() call each provider is queried in declaration order before the module method
  // runs.
  public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  public final Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider;

  public final Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  // Providers are stored as given and not called, so building the factory creates no interceptor.
  public AmenitiesModule_Companion_ProvideApiServiceFactory(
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
  public AmenitiesApiService get() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null service never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(AmenitiesModule.Companion.provideApiService(baseUrlInterceptorProvider.get(), authHeaderInterceptorProvider.get(), hqoUniversalHeaderInterceptorProvider.get(), languageParameterInterceptorProvider.get(), chuckerInterceptorProvider.get()));
  }
}
