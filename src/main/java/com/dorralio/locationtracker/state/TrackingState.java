/*
 * Base for tracking states: each concrete subclass must supply a LocationRequest and a
 * RequestingType, while the base holds a PendingIntent that callers set and read through the
 * accessors.
 */
package com.dorralio.locationtracker.state;

import android.app.PendingIntent;

import com.google.android.gms.location.LocationRequest;
import com.dorralio.locationtracker.RequestingType;

public abstract class TrackingState {
    protected PendingIntent pendingIntent;

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public void setPendingIntent(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public abstract LocationRequest getLocationRequest();

    public abstract RequestingType getRequestType();

}
