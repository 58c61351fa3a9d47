/*
 * Turns one batch of fused-location results into server uploads, and separately draws the
 * emergency tracking notification. The constructor replaces a null batch with an empty list, so
 * sendLocations needs no null check. sendLocations reads the tracked event ids from prefs, picks
 * one location with LocationHelper's accuracy filter, and posts it once per event through
 * LocationWebService. showEmergencyNotification does not use the batch.
 */
package com.dorralio.locationtracker;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dorralio.livesafesdk.base.ZensaRixSDK;
import com.dorralio.livesafesdk.emergency.TrackedEvents;
import com.dorralio.livesafesdk.location.LocationWebService;
import com.dorralio.livesafesdk.utils.Prefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Handles a batch of locations: the best one goes to the server for every tracked event; and
 * shows the ongoing notification of emergency tracking.
 */
public final class LocationResultHelper {
    /**
     * The id is fixed, so each call to showEmergencyNotification replaces the same notification
     * instead of stacking new ones.
     */
    public static final int EMERGENCY_NOTIFICATION_ID = 600;
    static final String CHANNEL_ID = "zensarix_location_tracking";
    /**
     * This value is handed to LocationHelper's filter as the accuracy limit in meters.
     */
    private static final long MAX_ACCURACY_METERS = 100L;

    private final Context context;
    private final List<Location> locations;

    public LocationResultHelper(Context context, List<Location> locations) {
        this.context = context;
        this.locations = locations == null ? new ArrayList<Location>() : locations;
    }

    /**
     * Sends the best location to every tracked event; nothing without a session or events.
     */
    public void sendLocations() {
        if (locations.isEmpty() || !ZensaRixSDK.isSessionStarted()) {
            return;
        }
        TrackedEvents tracked = TrackedEvents.fromPrefString(Prefs.with(context).read(ZensaRixSDK.PK_EVENT_IDS));
        Location best = LocationHelper.Companion.filterLocationsByAccuracy(MAX_ACCURACY_METERS, locations);
        LocationWebService service = new LocationWebService(context);
        for (Map.Entry<Long, Long> event : tracked.getEvents().entrySet()) {
            // Each subscription ignores success and only prints errors, so one failed upload does
            // not stop the loop or the other uploads.
            service.sendEventLocation(event.getKey(), best).subscribe(v -> { }, Throwable::printStackTrace);
        }
    }

    public void showEmergencyNotification() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from Android O onward, and there the channel must exist
        // before notify is called. Creating it again with the same id on later calls does no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(com.dorralio.livesafesdk.R.string.location_tracking_channel_name),
                    NotificationManager.IMPORTANCE_LOW));
        }
        manager.notify(EMERGENCY_NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(com.dorralio.livesafesdk.R.drawable.ic_zensarix_notification)
                .setContentTitle(context.getString(com.dorralio.livesafesdk.R.string.location_tracking_title))
                .setContentText(context.getString(com.dorralio.livesafesdk.R.string.location_tracking_text))
                .setOngoing(true)
                .build());
    }
}
