/*
 * Builds WarningRouter objects around a WarningFragment taken from the held provider, making one
 * new router for each get call.
 */
package com.brilatix.liftoff.modules.warning.router;

import com.brilatix.liftoff.modules.warning.view.WarningFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WarningRouter_Factory implements Factory<WarningRouter> {
  private final Provider<WarningFragment> fragmentProvider;

  public WarningRouter_Factory(Provider<WarningFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public WarningRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static WarningRouter_Factory create(Provider<WarningFragment> fragmentProvider) {
    return new WarningRouter_Factory(fragmentProvider);
  }

  /**
   * Shared by get and by callers that already hold a WarningFragment, so both ways end in the same
   * constructor call.
   */
  public static WarningRouter newInstance(WarningFragment fragment) {
    return new WarningRouter(fragment);
  }
}
