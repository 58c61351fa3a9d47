/*
 * Supplies AboutThisAppRouter objects by asking the stored provider for the fragment and handing
 * it to the router's constructor.
 */
package com.brilatix.modules.about.router;

import com.brilatix.modules.about.view.AboutThisAppFragment;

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
public final class AboutThisAppRouter_Factory implements Factory<AboutThisAppRouter> {
  public final Provider<AboutThisAppFragment> fragmentProvider;

  public AboutThisAppRouter_Factory(Factory<AboutThisAppFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AboutThisAppRouter get() {
    // Nothing is cached at this level: each call makes a new router, and the component wraps this
    // factory in DoubleCheck to keep a single one.
    return new AboutThisAppRouter(fragmentProvider.get());
  }
}
