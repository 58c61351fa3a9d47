/*
 * Supplies a WelteLinApiService to Dagger. It holds one provider for each of five interceptors. On
 * every get it pulls a value from each provider and passes them to
 * WelteLinModule.Companion.provideApiService. get keeps no cache of its own, so each call runs the
 * module method again. If that method returns null, Preconditions.checkNotNullFromProvides throws
 * instead of returning it.
 */
package com.brilatix.app.data.weltelin.di;

import com.brilatix.app.data.weltelin.services.WelteLinApiService;
import com.brilatix.app.interceptors.AuthHeaderInterceptor;
import com.brilatix.app.interceptors.BaseUrlInterceptor;
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor;
import com.brilatix.app.interceptors.LanguageParameterInterceptor;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger factory, written by hand in the shape Dagger gives (the first commit lacks it).
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({"unchecked", "rawtypes"})
public final class WelteLinModule_Companion_ProvideApiServiceFactory implements Factory<WelteLinApiService> {
  public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;
  public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;
  public final Provider<HqoUniversalHeaderInterceptor> universalHeaderInterceptorProvider;
  public final Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider;
  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  // The providers are stored as given and are not resolved here, so no interceptor is created
  // until get runs.
  public WelteLinModule_Companion_ProvideApiServiceFactory(Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider, Provider<BaseUrlInterceptor> baseUrlInterceptorProvider, Provider<HqoUniversalHeaderInterceptor> universalHeaderInterceptorProvider, Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider, Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
    this.universalHeaderInterceptorProvider = universalHeaderInterceptorProvider;
    this.languageParameterInterceptorProvider = languageParameterInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public WelteLinApiService get() {
    // Each provider is asked for exactly one value per call. The values go in the order
    // provideApiService declares: auth header, base URL, universal header, language parameter,
    // then Chucker.
    return Preconditions.checkNotNullFromProvides(WelteLinModule.Companion.provideApiService(authHeaderInterceptorProvider.get(), baseUrlInterceptorProvider.get(), universalHeaderInterceptorProvider.get(), languageParameterInterceptorProvider.get(), chuckerInterceptorProvider.get()));
  }
}
