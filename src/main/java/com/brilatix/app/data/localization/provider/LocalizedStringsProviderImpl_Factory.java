/*
 * Dagger factory that builds a new LocalizedStringsProviderImpl from the supplied Context on each
 * get call, keeping no instance itself.
 */
package com.brilatix.app.data.localization.provider;

import android.content.Context;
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
public final class LocalizedStringsProviderImpl_Factory implements Factory<LocalizedStringsProviderImpl> {
  private final Provider<Context> contextProvider;

  public LocalizedStringsProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalizedStringsProviderImpl get() {
    // The Context is taken from its provider here and not in the constructor, so the provider is
    // consulted once per get.
    return new LocalizedStringsProviderImpl(contextProvider.get());
  }
}
