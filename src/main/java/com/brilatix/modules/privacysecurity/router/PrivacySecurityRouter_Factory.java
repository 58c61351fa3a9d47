/*
 * Creates PrivacySecurityRouter objects bound to a fragment. Each get() reads the stored fragment
 * provider and returns a new router; a router is reused only when a caller wraps this factory in a
 * memoizing provider.
 */
package com.brilatix.modules.privacysecurity.router;

import com.brilatix.modules.privacysecurity.view.PrivacySecurityFragment;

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
public final class PrivacySecurityRouter_Factory implements Factory<PrivacySecurityRouter> {
  public final Provider<PrivacySecurityFragment> fragmentProvider;

  // Takes a Factory but stores it as a Provider, which Factory extends.
  public PrivacySecurityRouter_Factory(Factory<PrivacySecurityFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public final PrivacySecurityRouter get() {
    return new PrivacySecurityRouter(fragmentProvider.get());
  }
}
