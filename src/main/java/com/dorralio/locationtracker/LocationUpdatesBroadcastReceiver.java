/*
 * Receives broadcasts from the PendingIntent that LocationTracker registers. It acts only on
 * ACTION_PROCESS_UPDATES intents that carry a LocationResult, and passes their locations to
 * LocationResultHelper.sendLocations. Any other intent, or one with no result, is ignored.
 */
package com.dorralio.locationtracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.LocationResult;

/**
 * Receives the tracker's location batches and hands them on to the server.
 */
public class LocationUpdatesBroadcastReceiver extends BroadcastReceiver {
    public static final String ACTION_PROCESS_UPDATES =
            "com.google.android.gms.location.sample.backgroundlocationupdates.action.PROCESS_UPDATES";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && ACTION_PROCESS_UPDATES.equals(intent.getAction()) && LocationResult.hasResult(intent)) {
            LocationResult result = LocationResult.extractResult(intent);
            if (result != null) {
                new LocationResultHelper(context, result.getLocations()).sendLocations();
            }
        }
    }
}
