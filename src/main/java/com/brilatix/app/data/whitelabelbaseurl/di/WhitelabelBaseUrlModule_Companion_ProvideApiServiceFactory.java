/*
 * Supplies WhitelabelBaseUrlApiService to Dagger from
 * WhitelabelBaseUrlModule.Companion.provideApiService, which takes no dependencies. Because the
 * factory has no state, create() hands out one shared factory instead of a new one per use.
 */
package com.brilatix.app.data.whitelabelbaseurl.di;

import com.brilatix.app.data.whitelabelbaseurl.services.WhitelabelBaseUrlApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WhitelabelBaseUrlModule_Companion_ProvideApiServiceFactory implements Factory<WhitelabelBaseUrlApiService> {
  @Override
  public final WhitelabelBaseUrlApiService get() {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(WhitelabelBaseUrlModule.Companion.provideApiService());
  }

  public static WhitelabelBaseUrlModule_Companion_ProvideApiServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // INSTANCE is created when this holder class is first initialized, normally on the first
  // create() call. The JVM runs that initialization once, so every caller of create() gets the
  // same object.
  public static final class InstanceHolder {
    public static final WhitelabelBaseUrlModule_Companion_ProvideApiServiceFactory INSTANCE = new WhitelabelBaseUrlModule_Companion_ProvideApiServiceFactory();

    private InstanceHolder() {}
  }
}
