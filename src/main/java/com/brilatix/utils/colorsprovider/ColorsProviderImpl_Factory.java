/*
 * Builds ColorsProviderImpl for Dagger: each get call asks the held provider for a Context and
 * passes it to a new instance, so this factory keeps no instance between calls.
 */
package com.brilatix.utils.colorsprovider;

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
public final class ColorsProviderImpl_Factory implements Factory<ColorsProviderImpl> {
  // The context is not read until get runs, and it is read again on every call.
  private final Provider<? extends Context> contextProvider;

  public ColorsProviderImpl_Factory(Provider<? extends Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ColorsProviderImpl get() {
    return new ColorsProviderImpl(contextProvider.get());
  }
}
