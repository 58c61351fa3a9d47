/*
 * A tracking state with no location request: getLocationRequest returns null and the request type
 * is always RequestingType.DEAD.
 */
package com.dorralio.locationtracker.state;

import com.google.android.gms.location.LocationRequest;
import com.dorralio.locationtracker.RequestingType;

public class DeadState extends TrackingState {

    @Override
    public LocationRequest getLocationRequest() {
        return null;
    }

    @Override
    public RequestingType getRequestType() {
        return RequestingType.DEAD;
    }
}
