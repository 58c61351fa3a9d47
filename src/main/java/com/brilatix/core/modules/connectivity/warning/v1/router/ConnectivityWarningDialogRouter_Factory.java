/*
 * Builds a ConnectivityWarningDialogRouter for Dagger around the dialog fragment that the stored
 * provider yields.
 */
package com.brilatix.core.modules.connectivity.warning.v1.router;

import com.brilatix.core.modules.connectivity.warning.v1.view.ConnectivityWarningDialogFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ConnectivityWarningDialogRouter_Factory implements Factory {
  public final Provider<ConnectivityWarningDialogFragment> fragmentProvider;

  public ConnectivityWarningDialogRouter_Factory(
      Factory fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public final Object get() {
    // Every call creates a new router and fetches the fragment from the provider at that moment.
    return new ConnectivityWarningDialogRouter(fragmentProvider.get());
  }
}
