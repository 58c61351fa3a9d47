/*
 * Saves and reads the tracker's RequestingType as its enum name in a private SharedPreferences
 * file. LocationTracker writes it on every switch, and a reader gets DEAD when nothing has been
 * stored.
 */
package com.dorralio.locationtracker;

import android.content.Context;

/**
 * Keeps the tracker's current requesting type in its preferences, so it survives restarts.
 */
public final class LocationRequestHelper {
    private static final String PREFERENCES = "com.dorralio.locationtracker";
    private static final String KEY_REQUESTING_TYPE = "requestingType";

    private LocationRequestHelper() {
    }

    public static RequestingType getRequestingType(Context context) {
        String name = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .getString(KEY_REQUESTING_TYPE, RequestingType.DEAD.name());
        // A stored string that names no constant makes valueOf throw, and that case also reads as
        // DEAD.
        try {
            return RequestingType.valueOf(name);
        } catch (IllegalArgumentException e) {
            return RequestingType.DEAD;
        }
    }

    public static void setRequestingType(Context context, RequestingType type) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(KEY_REQUESTING_TYPE, type.name()).apply();
    }
}
