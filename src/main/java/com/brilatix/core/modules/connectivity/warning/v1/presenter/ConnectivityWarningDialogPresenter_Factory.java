/*
 * Builds a ConnectivityWarningDialogPresenter for Dagger from two injected providers: one for the
 * dialog's router and one for localized strings.
 */
package com.brilatix.core.modules.connectivity.warning.v1.presenter;

import com.brilatix.core.modules.connectivity.warning.v1.contract.ConnectivityWarningDialogContract;
import com.brilatix.core.services.LocalizedStringsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ConnectivityWarningDialogPresenter_Factory implements Factory {
  public final Provider<ConnectivityWarningDialogContract.Router> routerProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public ConnectivityWarningDialogPresenter_Factory(
      Provider<ConnectivityWarningDialogContract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider) {
    this.routerProvider = routerProvider;
    this.localizedStringsProvider = localizedStringsProvider;
  }

  @Override
  public final Object get() {
    // Each call constructs a new presenter and asks both providers again. The router is fetched
    // before the strings provider because Java evaluates arguments left to right.
    return new ConnectivityWarningDialogPresenter(routerProvider.get(), localizedStringsProvider.get());
  }
}
