/*
 * Returns a new AbTestsLoggerRouter on each get(), built around the fragment read from the held
 * provider. DaggerAbTestsLoggerComponent caches the result through DoubleCheck.
 */
package com.brilatix.modules.locallogger.abtests.router;

import com.brilatix.modules.locallogger.abtests.view.AbTestsLoggerFragment;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AbTestsLoggerRouter_Factory implements Factory<AbTestsLoggerRouter> {
  public final Provider<AbTestsLoggerFragment> fragmentProvider;

  public AbTestsLoggerRouter_Factory(Factory<AbTestsLoggerFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AbTestsLoggerRouter get() {
    // Calling get() twice without that wrapper yields two distinct routers.
    return new AbTestsLoggerRouter(fragmentProvider.get());
  }
}
