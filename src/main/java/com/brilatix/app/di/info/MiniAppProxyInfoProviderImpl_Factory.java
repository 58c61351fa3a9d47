/*
 * Supplies MiniAppProxyInfoProviderImpl by combining a TokenProvider, the user-info, theme and
 * buildings repositories, a Chucker interceptor, a CoroutineScope and a DispatchersProvider. The
 * seven providers are captured at construction and consulted only in get(), which builds a new
 * unscoped instance on each call.
 */
package com.brilatix.app.di.info;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilatix.core.data.repository.coroutines.CoroutinesModule_Companion_ProvideCoroutineScopeFactory;
import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.ThemeRepository;
import com.brilatix.services.UserInfoRepository;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The recorded qualifiers mark some dependencies as qualified bindings, so the component resolves
 * those by qualifier rather than by type alone.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MiniAppProxyInfoProviderImpl_Factory implements Factory<MiniAppProxyInfoProviderImpl> {
  // This field holds a Provider<TokenProvider>; calling get() on it returns a TokenProvider
  // instance.
  public final Provider<TokenProvider> tokenProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<ThemeRepository> themeRepositoryProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  // The scope parameter is the concrete coroutine-scope factory, assigned to a
  // Provider<CoroutineScope> field; no provider is called during construction.
  public MiniAppProxyInfoProviderImpl_Factory(Provider<TokenProvider> tokenProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      CoroutinesModule_Companion_ProvideCoroutineScopeFactory scopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.tokenProvider = tokenProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    this.scopeProvider = scopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public MiniAppProxyInfoProviderImpl get() {
    // The seven arguments are resolved left to right and passed by position, so their order has to
    // match the MiniAppProxyInfoProviderImpl constructor; a failure in any provider aborts the
    // call before construction.
    return new MiniAppProxyInfoProviderImpl(tokenProvider.get(), userInfoRepositoryProvider.get(), themeRepositoryProvider.get(), buildingsPublicRepositoryProvider.get(), chuckerInterceptorProvider.get(), scopeProvider.get(), dispatchersProvider.get());
  }
}
