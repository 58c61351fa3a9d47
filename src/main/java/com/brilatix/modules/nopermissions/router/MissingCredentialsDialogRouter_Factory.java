/*
 * Produces a MissingCredentialsDialogRouter for the dialog fragment its provider returns. Each
 * get() reads the provider again and constructs a new router; reuse of one router comes only from
 * the caller wrapping this factory, as the missing-credentials component does with DoubleCheck.
 */
package com.brilatix.modules.nopermissions.router;

import com.brilatix.modules.nopermissions.view.MissingCredentialsDialogFragment;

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
public final class MissingCredentialsDialogRouter_Factory implements Factory<MissingCredentialsDialogRouter> {
  public final Provider<MissingCredentialsDialogFragment> fragmentProvider;

  // The parameter is typed as a Factory but is kept in a Provider field.
  public MissingCredentialsDialogRouter_Factory(
      Factory<MissingCredentialsDialogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MissingCredentialsDialogRouter get() {
    return new MissingCredentialsDialogRouter(fragmentProvider.get());
  }
}
