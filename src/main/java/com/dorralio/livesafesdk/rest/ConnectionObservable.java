/*
 * Takes a one-time snapshot of network connectivity and returns it inside a BehaviorSubject that
 * already holds the result, so every subscriber immediately receives true or false. The check runs
 * synchronously in the constructor on the caller's thread, and nothing here pushes a newer value
 * afterwards.
 */
package com.dorralio.livesafesdk.rest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public final class ConnectionObservable {

    private Context              context;
    private BehaviorSubject<Boolean> behaviorSubject;

    private ConnectionObservable(Context context) {
        this.context = context;
        this.behaviorSubject = BehaviorSubject.create();
        this.behaviorSubject.subscribeOn(Schedulers.io());

        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager, the device is reported as offline rather than failing.
        if (connectivityManager == null) { behaviorSubject.onNext(false); }
        else {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // True only when there is an active network and it reports connected; no active
            // network gives false.
            this.behaviorSubject.onNext(info != null && info.isConnected());
        }
    }

    public static BehaviorSubject<Boolean> check(Context context) {
        return new ConnectionObservable(context).behaviorSubject;
    }

}
