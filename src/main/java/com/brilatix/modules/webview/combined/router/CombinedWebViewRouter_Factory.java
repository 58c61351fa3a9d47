/*
 * Creates a new CombinedWebViewRouter on each get, built from the fragment the provider returns.
 * It caches nothing, so the combined component wraps it in DoubleCheck to get a single router.
 */
package com.brilatix.modules.webview.combined.router;

import com.brilatix.modules.webview.combined.view.CombinedWebViewFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CombinedWebViewRouter_Factory implements Factory<CombinedWebViewRouter> {
  public final Provider<CombinedWebViewFragment> fragmentProvider;

  public CombinedWebViewRouter_Factory(Provider<CombinedWebViewFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CombinedWebViewRouter get() {
    return new CombinedWebViewRouter(fragmentProvider.get());
  }
}
