/*
 * Wraps the fused provider's last-location task in an RxJava Observable, and each subscription
 * asks the provider again. It ends with exactly one of: the location followed by completion, an
 * IllegalStateException when the provider has no location, the task's failure, or a
 * SecurityException when permission is missing.
 */
package com.dorralio.livesafesdk.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.LocationServices;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;

/**
 * The device's last known location as an observable: one value, then completion; an error when
 * there is none (or no permission).
 */
public final class LocationObservable {
    private LocationObservable() {
    }

    @SuppressLint("MissingPermission")
    public static Observable<Location> lastKnow(final Context context) {
        return Observable.create(new Action1<Emitter<Location>>() {
            @Override
            public void call(final Emitter<Location> emitter) {
                try {
                    // The Task listeners run on the main thread because no executor is given. The
                    // SecurityException is thrown at request time, so the try covers the whole
                    // chain.
                    LocationServices.getFusedLocationProviderClient(context).getLastLocation()
                            .addOnSuccessListener(location -> {
                                if (location != null) {
                                    emitter.onNext(location);
                                    emitter.onCompleted();
                                } else {
                                    emitter.onError(new IllegalStateException("no last known location"));
                                }
                            })
                            .addOnFailureListener(emitter::onError);
                } catch (SecurityException e) {
                    emitter.onError(e);
                }
            }
        }, Emitter.BackpressureMode.LATEST);
    }
}
