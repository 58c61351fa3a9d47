/*
 * Constructs a WebIdentityRepositoryImpl for Dagger from providers of the two web identity
 * services. The providers are stored at construction and only read in get().
 */
package com.brilatix.app.data.webidentity.repositories;

import com.brilatix.app.data.webidentity.services.WebIdentityApiService;
import com.brilatix.app.data.webidentity.services.WebViewConfigApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebIdentityRepositoryImpl_Factory implements Factory<WebIdentityRepositoryImpl> {
  public final Provider<WebIdentityApiService> webIdentityApiServiceProvider;

  public final Provider<WebViewConfigApiService> webViewConfigApiServiceProvider;

  public WebIdentityRepositoryImpl_Factory(
      Provider<WebIdentityApiService> webIdentityApiServiceProvider,
      Provider<WebViewConfigApiService> webViewConfigApiServiceProvider) {
    this.webIdentityApiServiceProvider = webIdentityApiServiceProvider;
    this.webViewConfigApiServiceProvider = webViewConfigApiServiceProvider;
  }

  @Override
  public final WebIdentityRepositoryImpl get() {
    // Each call yields a new repository, since this binding is unscoped per ScopeMetadata. The
    // identity API service is fetched before the web view config service.
    return new WebIdentityRepositoryImpl(webIdentityApiServiceProvider.get(), webViewConfigApiServiceProvider.get());
  }
}
