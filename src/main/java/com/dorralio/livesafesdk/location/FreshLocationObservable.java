/*
 * Starts high-accuracy location updates as soon as it is constructed and republishes each non-null
 * fix through a BehaviorSubject, which replays the latest fix to new subscribers. The callback
 * counts fixes, and at maxUpdates it stops the updates and completes the subject. Callers can end
 * it earlier with removeLocationUpdates. A missing location permission becomes an error on the
 * subject instead of an exception from the constructor.
 */
package com.dorralio.livesafesdk.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

import rx.subjects.BehaviorSubject;

/**
 * Requests up to maxUpdates fresh locations and publishes each in behaviorSubject; the stream
 * completes after the last one or when removeLocationUpdates is called.
 */
public final class FreshLocationObservable {
    private static final long INTERVAL_MILLIS = 2000L;

    public final BehaviorSubject<Location> behaviorSubject = BehaviorSubject.create();
    private final FusedLocationProviderClient client;
    private final int maxUpdates;
    private int received;

    /**
     * Runs on the main looper, so received is only touched from the main thread. Results without a
     * last location are not counted.
     */
    private final LocationCallback callback = new LocationCallback() {
        @Override
        public void onLocationResult(@NonNull LocationResult result) {
            Location location = result.getLastLocation();
            if (location != null) {
                received++;
                behaviorSubject.onNext(location);
                if (received >= maxUpdates) {
                    removeLocationUpdates();
                }
            }
        }
    };

    @SuppressLint("MissingPermission")
    public FreshLocationObservable(Context context, int maxUpdates) {
        this.client = LocationServices.getFusedLocationProviderClient(context);
        this.maxUpdates = maxUpdates;
        // setMaxUpdates also caps the provider's side, so with maxUpdates 3 both the provider and
        // the counter stop after the third fix. Updates are requested every 2 seconds.
        LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, INTERVAL_MILLIS)
                .setMaxUpdates(maxUpdates)
                .build();
        try {
            client.requestLocationUpdates(request, callback, Looper.getMainLooper());
        } catch (SecurityException e) {
            behaviorSubject.onError(e);
        }
    }

    public BehaviorSubject<Location> getBehaviorSubject() {
        return behaviorSubject;
    }

    public void removeLocationUpdates() {
        client.removeLocationUpdates(callback);
        behaviorSubject.onCompleted();
    }
}
