package com.dorralio.locationtracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

/**
 * Location services checks of the SDK.
 */
public final class LocationUtils {
    private LocationUtils() {
    }

    /**
     * True when GPS or network location is on.
     */
    public static boolean isLocationServicesOn(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * Asks the user to turn location services on, offering the system settings.
     */
    public static void showLocationServicesPrompt(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(com.dorralio.livesafesdk.R.string.error_location_services_off)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
