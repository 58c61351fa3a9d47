/*
 * Dagger Factory that builds an LsGoogleMapView from the Application, taken from its provider each
 * time get() runs.
 */
package com.dorralio.nxtenterprise.location;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LsGoogleMapView_Factory implements Factory<LsGoogleMapView> {
  private final Provider<Application> appProvider;

  public LsGoogleMapView_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public LsGoogleMapView get() {
    // Each call constructs a separate map view object. Sharing one depends on how this factory is
    // wrapped in the graph.
    return newInstance(appProvider.get());
  }

  public static LsGoogleMapView_Factory create(Provider<Application> appProvider) {
    return new LsGoogleMapView_Factory(appProvider);
  }

  public static LsGoogleMapView newInstance(Application app) {
    return new LsGoogleMapView(app);
  }
}
