/*
 * Supplies the API service for injection: get() reads the current info provider and passes its
 * value to the module's companion provideApiService method.
 */
package com.brilatix.mobileaccess.data.mobileaccess.di;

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
public final class MobileAccessModule_Companion_ProvideApiServiceFactory implements Factory {
  public final Provider<MobileAccessApiServiceInfoProvider> infoProvider;

  public MobileAccessModule_Companion_ProvideApiServiceFactory(
      Provider infoProvider) {
    // This cast is unchecked, so a provider of the wrong type is only caught with
    // ClassCastException once get() passes its value on.
    this.infoProvider = (Provider<MobileAccessApiServiceInfoProvider>) (Provider) infoProvider;
  }

  @Override
  public final Object get() {
    // Nothing is cached here; every get() builds a fresh result and rejects null with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        MobileAccessModule.Companion.provideApiService(infoProvider.get()));
  }
}
