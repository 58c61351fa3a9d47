/*
 * Gets the device location from a fused location client in several forms: the last known fix, one
 * fresh high-accuracy fix, a fix on a 5-second tracking interval, and suspend versions that wait
 * for a result. Results come as Android locations or are converted with Location.from.
 * Fine-location permission is checked or requested, and grants are reported through
 * onLocationPermission, which implementers override. The companion checks whether the GPS provider
 * is on and opens the system location settings.
 */
package com.dorralio.nxtenterprise.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.dorralio.nxtenterprise.permissions.PermissionsRequestCodes
import com.dorralio.nxtenterprise.permissions.PermissionsRequestManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.tasks.asDeferred
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import android.location.Location as AndroidLocation
import com.dorralio.nxtenterprise.location.Location as ZensaRixLocation

/**
 * Lint's permission check is suppressed for the whole interface, so no method here checks the
 * permission before asking for locations; callers should get it first, for example through
 * handleLocationPermission.
 */
@SuppressLint("MissingPermission")
interface UsingLocation {
    fun getLastAndroidLocation(locationClient: FusedLocationProviderClient, callback: (AndroidLocation?) -> Unit) {
        // Only a success listener is attached, so if the task fails the callback is never invoked.
        locationClient.lastLocation.addOnSuccessListener(callback)
    }

    // Tries the last known location first, falls back to a single fresh fix; gives up after the timeout.
    suspend fun getLastAndroidLocationFallbackToOne(locationClient: FusedLocationProviderClient) : AndroidLocation? {
        // Completed either inside the timed block or by the catch; later complete calls on an
        // already completed deferred have no effect.
        val location = CompletableDeferred<AndroidLocation?>()
        try {
            // The 3 seconds cover only the last-location await. The else branch starts a fresh
            // request and returns at once, so the fix usually arrives after this block ends.
            withTimeout(TimeUnit.SECONDS.toMillis(3)) {
                val lastKnown = locationClient.lastLocation.asDeferred().await()
                if (lastKnown != null) {
                    location.complete(lastKnown)
                } else {
                    getOneAndroidLocation(locationClient) { deviceLocation ->
                        location.complete(deviceLocation)
                    }
                }
            }
        } catch (ex: Exception) {
            // A timeout also lands here, since the timeout exception is an Exception, and the
            // result becomes null.
            Timber.d(ex, "Unable to fetch location")
            location.complete(null)
        }
        // Gives a pending fresh fix up to 3 more seconds, so the worst case is about 6 seconds; a
        // fix arriving later is dropped.
        return withTimeoutOrNull(TimeUnit.SECONDS.toMillis(3)) {
            location.await()
        }
    }

    fun getLastLocation(locationClient: FusedLocationProviderClient, callback: (ZensaRixLocation?) -> Unit) {
        getLastAndroidLocation(locationClient) {
            callback(it?.let { ZensaRixLocation.from(it) })
        }
    }
    fun getLastNonNullLocation(locationClient: FusedLocationProviderClient, callback: (ZensaRixLocation) -> Unit) {
        // Null results are dropped silently, so the callback may never run.
        getLastLocation(locationClient) { it?.let(callback) }
    }

    fun getOneAndroidLocation(locationClient: FusedLocationProviderClient, callback: (AndroidLocation?) -> Unit) {
        // setNumUpdates(1) makes the request one-shot, so the callback is not removed by hand; it
        // runs on the main thread.
        val locationRequest = com.google.android.gms.location.LocationRequest()
                .setNumUpdates(1)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

        locationClient.requestLocationUpdates(locationRequest, object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // lastLocation can be null here and is passed on as is.
                callback(locationResult?.lastLocation)
            }
        }, Looper.getMainLooper())
    }

    fun getOneLocation(locationClient: FusedLocationProviderClient, callback: (ZensaRixLocation?) -> Unit) {
        getOneAndroidLocation(locationClient) {
            callback(it?.let { ZensaRixLocation.from(it) })
        }
    }

    /**
     * Returns the update callback; pass it to removeLocationUpdates to end the tracking.
     */
    fun startTrackingLocation(locationClient: FusedLocationProviderClient, callback: (ZensaRixLocation) -> Unit): LocationCallback {

        // Asks for updates every 5000 ms with no update count, so they continue until
        // removeLocationUpdates is called with the returned callback.
        val locationRequest = com.google.android.gms.location.LocationRequest()
                .setInterval(5_000L)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

        val cb = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                locationResult.lastLocation?.let { callback(ZensaRixLocation.from(it)) }
            }
        }

        locationClient.requestLocationUpdates(locationRequest, cb, null)
        return cb
    }

    fun checkLocationPermission(activity: Activity) {
        // Only reports the current state; it never prompts the user.
        onLocationPermission(ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
    }

    fun handleLocationPermission(activity: Activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            onLocationPermission(true)
            return
        }

         // In this branch onLocationPermission is not called here; the outcome is left to the
         // request flow keyed by LOCATION_REQ.
         PermissionsRequestManager.handlePermission(activity, Manifest.permission.ACCESS_FINE_LOCATION, PermissionsRequestCodes.LOCATION_REQ)
    }

    /**
     * Overrides must call super so that a grant clears the never-ask-again record. requestCode
     * stays -1 when this is called from the two methods above.
     */
    @CallSuper
    fun onLocationPermission(granted: Boolean, requestCode: Int = -1) {
        if (granted) {
           PermissionsRequestManager.recordNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION, false)
        }
    }

    suspend fun suspendGetOneLocation(locationClient: FusedLocationProviderClient): ZensaRixLocation? {
        val deferredLocation = CompletableDeferred<ZensaRixLocation?>()
        getOneLocation(locationClient) { deferredLocation.complete(it) }
        // Waits with no timeout, unlike getLastAndroidLocationFallbackToOne, so it suspends until
        // a fix arrives.
        return deferredLocation.await()
    }

    companion object {
        fun isLocationEnabled(context: Context): Boolean {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Checks only the GPS provider, so a device with network-only location reports false.
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }

        fun openGlobalLocationSettings(context: Context) {
            val intent = Intent()
            intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
            // Without this guard, startActivity would throw when no settings screen exists; in
            // that case nothing happens.
            if (intent.resolveActivity(context.packageManager) != null) {
                ContextCompat.startActivity(context, intent, null)
            }
        }
    }
}
