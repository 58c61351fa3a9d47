/*
 * Fills the mapView field of an already constructed
 * LocationDelegateWithExpandedGoogleMapAndPlacesAutocomplete with a value from a Provider of
 * LsGoogleMapView. injectMembers asks the provider for a value and passes it to the static
 * injectMapView. Other wiring code can also call injectMapView directly with a map view it already
 * holds.
 */
package com.dorralio.nxtenterprise.location;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LocationDelegateWithExpandedGoogleMapAndPlacesAutocomplete_MembersInjector implements MembersInjector<LocationDelegateWithExpandedGoogleMapAndPlacesAutocomplete> {
  private final Provider<LsGoogleMapView> mapViewProvider;

  public LocationDelegateWithExpandedGoogleMapAndPlacesAutocomplete_MembersInjector(
      Provider<LsGoogleMapView> mapViewProvider) {
    this.mapViewProvider = mapViewProvider;
  }

  public static MembersInjector<LocationDelegateWithExpandedGoogleMapAndPlacesAutocomplete> create(
      Provider<LsGoogleMapView> mapViewProvider) {
    return new LocationDelegateWithExpandedGoogleMapAndPlacesAutocomplete_MembersInjector(mapViewProvider);
  }

  @Override
  public void injectMembers(
      LocationDelegateWithExpandedGoogleMapAndPlacesAutocomplete instance) {
    // The provider is consulted on every injection, so whether separate delegates share one map
    // view depends on how that provider is scoped.
    injectMapView(instance, mapViewProvider.get());
  }

  @InjectedFieldSignature("com.dorralio.nxtenterprise.location.LocationDelegateWithExpandedGoogleMapAndPlacesAutocomplete.mapView")
  public static void injectMapView(LocationDelegateWithExpandedGoogleMapAndPlacesAutocomplete instance,
      LsGoogleMapView mapView) {
    // The field is assigned directly, so it must stay accessible from this package rather than
    // private.
    instance.mapView = mapView;
  }
}
