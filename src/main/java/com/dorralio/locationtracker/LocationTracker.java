/*
 * Keeps one process-wide tracker over the fused location client. Its current TrackingState holds
 * which request is live and which PendingIntent receives the results. Every change goes through
 * switchTo or killTracking, which remove the old registration and save the new type through
 * LocationRequestHelper. The passive request is also kept apart in passiveState, so an active
 * request can override it and stopActiveTracking can return to it.
 */
package com.dorralio.locationtracker;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.dorralio.locationtracker.state.DeadState;
import com.dorralio.locationtracker.state.TrackingState;

/**
 * Requests the device's location for the SDK, delivered to a PendingIntent (the
 * LocationUpdatesBroadcastReceiver): every few seconds while an emergency is tracked, every
 * quarter hour in the background, or not at all.
 */
public final class LocationTracker {
    static final long ACTIVE_INTERVAL_MILLIS = 5_000L;
    static final long PASSIVE_INTERVAL_MILLIS = 15 * 60_000L;

    private static LocationTracker INSTANCE;

    private final Context context;
    private final FusedLocationProviderClient client;
    private TrackingState state = new DeadState();
    private TrackingState passiveState;

    public static synchronized LocationTracker getInstance(Context context) {
        if (INSTANCE == null) {
            // Only the application context is kept, so the singleton holds no activity.
            INSTANCE = new LocationTracker(context.getApplicationContext());
        }
        return INSTANCE;
    }

    private LocationTracker(Context context) {
        this.context = context;
        this.client = LocationServices.getFusedLocationProviderClient(context);
    }

    public RequestingType getRequestingType() {
        return state.getRequestType();
    }

    public void startActiveTracking(PendingIntent pendingIntent) {
        switchTo(new RequestState(RequestingType.ACTIVE,
                new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, ACTIVE_INTERVAL_MILLIS).build()), pendingIntent);
    }

    public void startPassiveTracking(PendingIntent pendingIntent) {
        // The passive request is stored even while active tracking runs. It then waits until
        // stopActiveTracking switches back to it.
        passiveState = new RequestState(RequestingType.PASSIVE,
                new LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, PASSIVE_INTERVAL_MILLIS).build());
        if (state.getRequestType() != RequestingType.ACTIVE) {
            switchTo(passiveState, pendingIntent);
        }
    }

    /**
     * Ends emergency tracking; background tracking resumes if it was on.
     */
    public void stopActiveTracking() {
        // The intent is taken from the current state, so passive tracking resumes on the same
        // intent the active request used. When the current state has no intent, tracking is killed
        // instead.
        PendingIntent pendingIntent = state.getPendingIntent();
        if (passiveState != null && pendingIntent != null) {
            switchTo(passiveState, pendingIntent);
        } else {
            killTracking();
        }
    }

    public void killTracking() {
        PendingIntent pendingIntent = state.getPendingIntent();
        if (pendingIntent != null) {
            client.removeLocationUpdates(pendingIntent);
        }
        // Clearing passiveState means a later stopActiveTracking will not bring background
        // tracking back.
        passiveState = null;
        state = new DeadState();
        LocationRequestHelper.setRequestingType(context, RequestingType.DEAD);
    }

    /**
     * No permission check happens here, so callers must already hold location permission before
     * they start tracking.
     */
    @SuppressLint("MissingPermission")
    private void switchTo(TrackingState next, PendingIntent pendingIntent) {
        // The old registration is removed before the new request is made, so at most one request
        // from this tracker is live.
        PendingIntent old = state.getPendingIntent();
        if (old != null) {
            client.removeLocationUpdates(old);
        }
        next.setPendingIntent(pendingIntent);
        client.requestLocationUpdates(next.getLocationRequest(), pendingIntent);
        state = next;
        LocationRequestHelper.setRequestingType(context, next.getRequestType());
    }

    private static final class RequestState extends TrackingState {
        private final RequestingType type;
        private final LocationRequest request;

        RequestState(RequestingType type, LocationRequest request) {
            this.type = type;
            this.request = request;
        }

        @Override
        public LocationRequest getLocationRequest() {
            return request;
        }

        @Override
        public RequestingType getRequestType() {
            return type;
        }
    }
}
