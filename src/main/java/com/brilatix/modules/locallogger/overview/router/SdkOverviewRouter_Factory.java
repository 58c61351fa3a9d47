/*
 * Creates SDK overview routers from a fragment provider.
 */
package com.brilatix.modules.locallogger.overview.router;

import com.brilatix.modules.locallogger.overview.view.SdkOverviewFragment;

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
    "KotlinInternalInJava"
})
public final class SdkOverviewRouter_Factory implements Factory {
  public final Provider<SdkOverviewFragment> fragmentProvider;

  public SdkOverviewRouter_Factory(Factory<SdkOverviewFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    // A new router is made on every call, using whatever fragment the provider returns; sharing
    // one router is left to the DoubleCheck wrapper in the component.
    return new SdkOverviewRouter(fragmentProvider.get());
  }
}
