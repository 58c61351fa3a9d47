/*
 * Makes a DiscoverRouter for the DiscoverFragment supplied by the wrapped provider. A new router
 * is built on every get call unless a caller memoizes this factory.
 */
package com.brilatix.modules.discover.router;

import com.brilatix.modules.discover.view.DiscoverFragment;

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
public final class DiscoverRouter_Factory implements Factory<DiscoverRouter> {
  public final Provider<DiscoverFragment> fragmentProvider;

  public DiscoverRouter_Factory(Factory<DiscoverFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public final DiscoverRouter get() {
    // The fragment is requested at call time, not at construction, so the provider must be able to
    // supply it whenever get runs.
    return new DiscoverRouter(fragmentProvider.get());
  }
}
