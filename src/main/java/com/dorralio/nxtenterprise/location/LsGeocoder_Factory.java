/*
 * Dagger Factory that builds an LsGeocoder from the Application. It reads the Application from its
 * provider on each get(), and nothing is cached here.
 */
package com.dorralio.nxtenterprise.location;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LsGeocoder_Factory implements Factory<LsGeocoder> {
  private final Provider<Application> appProvider;

  public LsGeocoder_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public LsGeocoder get() {
    // A new LsGeocoder is constructed on every call. newInstance lets callers that already hold an
    // Application skip the provider.
    return newInstance(appProvider.get());
  }

  public static LsGeocoder_Factory create(Provider<Application> appProvider) {
    return new LsGeocoder_Factory(appProvider);
  }

  public static LsGeocoder newInstance(Application app) {
    return new LsGeocoder(app);
  }
}
