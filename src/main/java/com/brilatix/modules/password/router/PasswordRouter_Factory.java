/*
 * Makes a new password router around the fragment the stored provider returns. Repeated get calls
 * each construct a fresh router unless a caching wrapper sits in front.
 */
package com.brilatix.modules.password.router;

import com.brilatix.modules.password.view.PasswordFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PasswordRouter_Factory implements Factory {
  public final Provider<PasswordFragment> fragmentProvider;

  public PasswordRouter_Factory(Factory fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    return new PasswordRouter(fragmentProvider.get());
  }
}
