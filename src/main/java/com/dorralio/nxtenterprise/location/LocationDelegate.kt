/*
 * Ties an Activity to an LsLocationVM for location screens. Entering a screen asks for location
 * permission unless the model has location globally disabled, then reports whether location is
 * enabled. Permission results go to the view model before the UsingLocation default handling runs.
 */
package com.dorralio.nxtenterprise.location

import android.app.Activity
import android.view.View
import androidx.annotation.CallSuper
import com.google.android.gms.location.FusedLocationProviderClient
import com.dorralio.nxtenterprise.lsmodules.AppSession
import com.dorralio.nxtenterprise.lsstyles.LsTheme

abstract class LocationDelegate(
    val vm: LsLocationVM,
    val activity: Activity
) : UsingLocation {
    open fun beforeNavigatingBack(cb: () -> Unit) {
        cb()
    }

    var root: View? = null

    @CallSuper
    open fun enterScreen() {
        // A null value counts as enabled, so only an explicit false skips the permission request.
        if (vm.model.locationGloballyEnabled.data != false) {
            handleLocationPermission(activity)
        }
        vm.handleActions(LsLocationVM.Actions.Starting(UsingLocation.isLocationEnabled(activity)))
    }

    open fun leaveScreen() {
        root = null
    }

    override fun onLocationPermission(granted: Boolean, requestCode: Int) {
        vm.handleActions(LsLocationVM.Actions.LocationPermissionUpdate(granted))
        super.onLocationPermission(granted, requestCode)
    }

    /**
     * Created on first access, then reused for this delegate's lifetime.
     */
    val locationClient: FusedLocationProviderClient by lazy {
        LsLocationServices.getFusedLocationProviderClient(activity)
    }

    val theme: LsTheme
        get() = AppSession.appDependencies.currentTheme
}
