/*
 * Supplies HapticEngine to Dagger from ApplicationModule.Companion.provideHapticEngine. The module
 * method receives a Context taken from the stored provider on each get().
 */
package com.brilatix.app.di;

import android.content.Context;

import com.brilatix.core.di.HapticEngine;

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
    "rawtypes"
})
public final class ApplicationModule_Companion_ProvideHapticEngineFactory implements Factory<HapticEngine> {
  public final Provider<Context> contextProvider;

  public ApplicationModule_Companion_ProvideHapticEngineFactory(Factory contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final HapticEngine get() {
    // A null from the module method throws NullPointerException, and the factory keeps no engine
    // between calls.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideHapticEngine(contextProvider.get()));
  }
}
