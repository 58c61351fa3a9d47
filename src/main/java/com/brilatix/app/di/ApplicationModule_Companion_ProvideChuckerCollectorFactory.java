/*
 * Supplies a ChuckerCollector to Dagger, built by
 * ApplicationModule.Companion.provideChuckerCollector from a Context resolved at get() time. The
 * binding is marked Singleton but is not cached by this class.
 */
package com.brilatix.app.di;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerCollector;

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
public final class ApplicationModule_Companion_ProvideChuckerCollectorFactory implements Factory<ChuckerCollector> {
  public final Provider<Context> contextProvider;

  public ApplicationModule_Companion_ProvideChuckerCollectorFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final ChuckerCollector get() {
    // Throws NullPointerException via checkNotNullFromProvides if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideChuckerCollector(contextProvider.get()));
  }
}
