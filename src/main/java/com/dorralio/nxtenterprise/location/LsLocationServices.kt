/*
 * Holds a replaceable factory, defaulting to Play services, that returns the fused location
 * provider client for an activity.
 */
package com.dorralio.nxtenterprise.location

import android.app.Activity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

object LsLocationServices {
    var getFusedLocationProviderClient: (activity: Activity) -> FusedLocationProviderClient =  (LocationServices::getFusedLocationProviderClient)
}
