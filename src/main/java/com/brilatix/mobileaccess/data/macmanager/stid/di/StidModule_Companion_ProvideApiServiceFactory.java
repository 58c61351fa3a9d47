/*
 * Supplies the API service object for injection: each get() asks the wrapped info provider factory
 * for its value and passes it to the module's companion provideApiService method.
 */
package com.brilatix.mobileaccess.data.macmanager.stid.di;

import com.ixtarex.stidcontroller.StidApiServiceInfoProviderImpl_Factory;
import com.ixtarex.stidcontroller.di.StidApiServiceInfoProvider;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class StidModule_Companion_ProvideApiServiceFactory implements Factory {
  public final Provider<StidApiServiceInfoProvider> infoProvider;

  // Takes the concrete implementation's factory rather than any Provider, then widens it to a
  // Provider of the interface type. No generic type check happens at runtime.
  public StidModule_Companion_ProvideApiServiceFactory(
      StidApiServiceInfoProviderImpl_Factory infoProvider) {
    this.infoProvider = (Provider<StidApiServiceInfoProvider>) (Provider) infoProvider;
  }

  @Override
  public final Object get() {
    // Each call rebuilds the service, and a null result from provideApiService raises
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        StidModule.Companion.provideApiService(infoProvider.get()));
  }
}
