/*
 * Supplies AuthHeaderInterceptor to Dagger by passing a Context, a TokenProvider, an
 * AuthRepository and a DispatchersProvider to
 * ApplicationModule.Companion.provideAuthHeaderInterceptor. QualifierMetadata names
 * DefaultDispatchersProvider as a qualifier on a dependency, so the DispatchersProvider bound
 * under that qualifier is the one expected here. The binding is marked Singleton, though the
 * factory itself holds no instance.
 */
package com.brilatix.app.di;

import android.content.Context;

import com.brilatix.app.interceptors.AuthHeaderInterceptor;
import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.services.AuthRepository;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_Companion_ProvideAuthHeaderInterceptorFactory implements Factory<AuthHeaderInterceptor> {
  public final Provider<Context> contextProvider;

  // Despite its name, this field is the Provider of the TokenProvider dependency, not a
  // TokenProvider itself.
  public final Provider<TokenProvider> tokenProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public ApplicationModule_Companion_ProvideAuthHeaderInterceptorFactory(
      Provider<Context> contextProvider, Provider<TokenProvider> tokenProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.tokenProvider = tokenProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public final AuthHeaderInterceptor get() {
    // Resolves the four providers in argument order. A null interceptor from the module method is
    // rejected by checkNotNullFromProvides with NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideAuthHeaderInterceptor(contextProvider.get(), tokenProvider.get(), authRepositoryProvider.get(), dispatchersProvider.get()));
  }
}
