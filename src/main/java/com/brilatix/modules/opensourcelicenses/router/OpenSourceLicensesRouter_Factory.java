/*
 * Builds an open source licenses router from whatever fragment the held provider returns. Each get
 * makes a new router, and reuse comes from the DoubleCheck wrapper that the component puts around
 * this factory.
 */
package com.brilatix.modules.opensourcelicenses.router;

import com.brilatix.modules.opensourcelicenses.view.OpenSourceLicensesFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OpenSourceLicensesRouter_Factory implements Factory {
  public final Provider<OpenSourceLicensesFragment> fragmentProvider;

  public OpenSourceLicensesRouter_Factory(Factory fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    return new OpenSourceLicensesRouter(fragmentProvider.get());
  }
}
