/*
 * Supplies the API service object for dependency injection: each get() reads the current info
 * provider and passes its value to the module's companion method provideApiService.
 */
package com.brilatix.mobileaccess.data.macmanager.salto.di;

import com.evradex.saltocontroller.data.di.SaltoApiServiceInfoProvider;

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
public final class SaltoModule_Companion_ProvideApiServiceFactory implements Factory {
  public final Provider<SaltoApiServiceInfoProvider> infoProvider;

  public SaltoModule_Companion_ProvideApiServiceFactory(
      Provider infoProvider) {
    this.infoProvider = (Provider<SaltoApiServiceInfoProvider>) (Provider) infoProvider;
  }

  @Override
  public final Object get() {
    // Nothing is cached here, so every get() calls provideApiService again. A null result makes
    // checkNotNullFromProvides throw NullPointerException instead of handing null on to callers.
    return Preconditions.checkNotNullFromProvides(
        SaltoModule.Companion.provideApiService(infoProvider.get()));
  }
}
