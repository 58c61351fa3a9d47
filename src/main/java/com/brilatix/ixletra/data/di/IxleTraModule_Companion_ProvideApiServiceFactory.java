/*
 * Dagger factory for the api service binding: get() reads the current info object from its
 * provider, passes it to the companion's provide method and rejects a null result. The scope
 * metadata marks the binding as singleton, but get() itself calls the provide method again on
 * every call.
 */
package com.brilatix.ixletra.data.di;

import com.brilatix.ixletra.data.services.IxleTraApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class IxleTraModule_Companion_ProvideApiServiceFactory implements Factory<IxleTraApiService> {
  public final Provider<IxleTraApiServiceInfoProvider> apiServiceInfoProvider;

  public IxleTraModule_Companion_ProvideApiServiceFactory(
      Provider<IxleTraApiServiceInfoProvider> apiServiceInfoProvider) {
    this.apiServiceInfoProvider = apiServiceInfoProvider;
  }

  @Override
  public IxleTraApiService get() {
    return Preconditions.checkNotNullFromProvides(IxleTraModule.Companion.provideApiService(apiServiceInfoProvider.get()));
  }
}
