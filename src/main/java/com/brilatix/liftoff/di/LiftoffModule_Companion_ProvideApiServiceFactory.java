/*
 * Supplies LiftoffApiService instances to Dagger by taking a LiftoffApiServiceInfoProvider from
 * its provider and passing it to LiftoffModule.Companion.provideApiService. The singleton scope is
 * only recorded as metadata; this class caches nothing, so each get call goes through the module
 * method again.
 */
package com.brilatix.liftoff.di;

import com.brilatix.liftoff.services.LiftoffApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LiftoffModule_Companion_ProvideApiServiceFactory implements Factory<LiftoffApiService> {
  private final Provider<LiftoffApiServiceInfoProvider> apiServiceInfoProvider;

  public LiftoffModule_Companion_ProvideApiServiceFactory(
      Provider<LiftoffApiServiceInfoProvider> apiServiceInfoProvider) {
    this.apiServiceInfoProvider = apiServiceInfoProvider;
  }

  @Override
  public LiftoffApiService get() {
    // Fetches the info provider anew on every call.
    return provideApiService(apiServiceInfoProvider.get());
  }

  public static LiftoffModule_Companion_ProvideApiServiceFactory create(
      Provider<LiftoffApiServiceInfoProvider> apiServiceInfoProvider) {
    return new LiftoffModule_Companion_ProvideApiServiceFactory(apiServiceInfoProvider);
  }

  public static LiftoffApiService provideApiService(
      LiftoffApiServiceInfoProvider apiServiceInfoProvider) {
    // Throws NullPointerException if the module method returns null, instead of passing null on to
    // the injector.
    return Preconditions.checkNotNullFromProvides(LiftoffModule.Companion.provideApiService(apiServiceInfoProvider));
  }
}
