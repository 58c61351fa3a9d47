package com.dorralio.livesafesdk.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The first address of a point (Android's geocoder, off the main thread); an error when none is
 * found.
 */
public final class ReverseGeocodeObservable {
    private ReverseGeocodeObservable() {
    }

    public static Observable<Address> create(final Context context, final LatLng latLng) {
        return Observable.fromCallable(() -> {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                throw new IllegalStateException("no address for " + latLng);
            }
            return addresses.get(0);
        }).subscribeOn(Schedulers.io());
    }
}
