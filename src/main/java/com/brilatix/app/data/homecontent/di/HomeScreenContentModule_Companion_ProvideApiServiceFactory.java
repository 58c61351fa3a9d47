/*
 * Builds the home screen content API service by taking one value from each of six interceptor
 * providers and passing them to the companion's provideApiService method. Each get call reads all
 * six providers again and calls provideApiService again, so this class keeps no built service of
 * its own. The singleton scope is recorded only as metadata for the container, and a null result
 * from provideApiService raises an exception instead of being returned.
 */
package com.brilatix.app.data.homecontent.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilatix.app.data.homecontent.services.HomeScreenContentApiService;
import com.brilatix.app.interceptors.AuthHeaderInterceptor;
import com.brilatix.app.interceptors.BaseUrlInterceptor;
import com.brilatix.app.interceptors.ContentTypeAudienceHeaderInterceptor;
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor;
import com.brilatix.app.interceptors.LanguageParameterInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is metadata only: get below builds a new service on every call, so any reuse of
 * one instance must come from whatever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeScreenContentModule_Companion_ProvideApiServiceFactory implements Factory<HomeScreenContentApiService> {
  // Providers are stored rather than interceptor values, so no interceptor is created until get
  // runs.
  public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  public final Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider;

  public final Provider<ContentTypeAudienceHeaderInterceptor> contentTypeAudienceHeaderInterceptorProvider;

  public final Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public HomeScreenContentModule_Companion_ProvideApiServiceFactory(
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider,
      Provider<ContentTypeAudienceHeaderInterceptor> contentTypeAudienceHeaderInterceptorProvider,
      Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
    this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
    this.hqoUniversalHeaderInterceptorProvider = hqoUniversalHeaderInterceptorProvider;
    this.contentTypeAudienceHeaderInterceptorProvider = contentTypeAudienceHeaderInterceptorProvider;
    this.languageParameterInterceptorProvider = languageParameterInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public HomeScreenContentApiService get() {
    // Arguments follow the provideApiService parameter order: base URL, auth header, universal
    // header, content type audience header, language parameter, then the Chucker interceptor.
    // checkNotNullFromProvides throws if the method returns null.
    return Preconditions.checkNotNullFromProvides(HomeScreenContentModule.Companion.provideApiService(baseUrlInterceptorProvider.get(), authHeaderInterceptorProvider.get(), hqoUniversalHeaderInterceptorProvider.get(), contentTypeAudienceHeaderInterceptorProvider.get(), languageParameterInterceptorProvider.get(), chuckerInterceptorProvider.get()));
  }
}
