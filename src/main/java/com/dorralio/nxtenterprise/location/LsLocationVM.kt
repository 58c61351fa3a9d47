/*
 * Turns view events about location into updates of a shared LsLocationModel. handleActions sends
 * each Actions subtype to a private handler that writes model fields. Permission and toggle
 * changes also start computeMapState in a main-thread coroutine. computeMapState derives the map
 * state from three inputs: the global location flag, the app permission and the user's toggle. If
 * the Starting action has not yet set the global flag, computeMapState treats location as globally
 * enabled.
 */
package com.dorralio.nxtenterprise.location

import android.Manifest
import androidx.annotation.VisibleForTesting
import com.dorralio.nxtenterprise.displayui.VM
import com.dorralio.nxtenterprise.permissions.PermissionsRequestManager
import com.dorralio.nxtenterprise.utils.launchCoroutineOnMain

open class LsLocationVM(model: LsLocationModel) : VM<LsLocationVM.Actions, LsLocationModel>(model) {
    /**
     * Built over model.mapModel, so this VM and the map VM share one map model; it is open so a
     * subclass can supply a different map VM.
     */
    open val mapVm: LsAbstractMapVM<*> = LsGoogleMapVM(model.mapModel)

    private fun handleAddressReceived(address: String) {
        model.address.setData(address)
    }

    private fun handleAnimationStarted() {
        model.mapExpanded.setData(false)
    }

    private fun handleInitialLocationSet() {
        model.mapHasCenteredOnUser = true
    }

    private fun handleLocationFirstUpdated() {
        model.mapHasCenteredOnUser = true
    }

    private fun handleLocationForbidden() {
        model.mapHasCenteredOnUser = false
    }

    private fun handleLocationPermissionUpdate(granted: Boolean) {
        model.hasLocationPermission.setData(granted)
        // The permission is stored first so that the coroutine reads the new value.
        launchCoroutineOnMain { computeMapState() }
    }

    private fun handleLocationReceived(location: Location) {
        model.lastLocation.push(location)
    }

    private fun handleLocationToggled(toggledOn: Boolean) {
        model.togglePositionIfLocationPermitted = toggledOn
        launchCoroutineOnMain {computeMapState() }
    }

    private fun handleMapFinishedCompressing() {
        model.mapExpanded.setData(false)
        // mapShouldAnimate is true only after compressing and false after expanding.
        model.mapShouldAnimate = true
    }

    private fun handleMapFinishedExpanding() {
        model.mapExpanded.setData(true)
        model.mapShouldAnimate = false
    }

    private fun handleMapStateToggledOff(mapPinVisibility: Boolean) {
        // This is a sticky OR: a true value is never cleared here, and only computeMapState resets
        // it to false.
        model.pinWillBeShown = model.pinWillBeShown || mapPinVisibility
    }

    private fun handleStarting(locationGloballyEnabled: Boolean) {
        model.locationGloballyEnabled.setData(locationGloballyEnabled)
    }

    @VisibleForTesting
    suspend fun computeMapState() {
        // Only an explicit false counts as disabled; an unset value is treated as enabled
        val mapState = when (model.locationGloballyEnabled.data) {
            false -> {
                // Sets the toggle back to on, so that once location is usable again the state
                // comes out as Enabled rather than ToggledOff.
                model.togglePositionIfLocationPermitted = true
                handleLocationForbidden()
                LsLocationModel.MapState.MapStateLocationGloballyDisabled
            }
            else -> when (model.hasLocationPermission.data) {
                false -> {
                    model.togglePositionIfLocationPermitted = true
                    handleLocationForbidden()
                    // Separates a denial where the app may no longer ask for the permission from
                    // one where it can still ask.
                    if (PermissionsRequestManager.checkIfNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        LsLocationModel.MapState.MapStateLocationDisabledForAppDontAskAgain
                    } else {
                        LsLocationModel.MapState.MapStateLocationDisabledForApp
                    }
                }
                else -> {
                    // For example, with location enabled and permission granted, a toggle of false
                    // gives MapStateToggledOff and a toggle of true gives MapStateEnabled.
                    if (!model.togglePositionIfLocationPermitted) LsLocationModel.MapState.MapStateToggledOff
                    else LsLocationModel.MapState.MapStateEnabled
                }
            }
        }

        // Every disabled state clears the centering and pin flags, while Enabled and ToggledOff
        // keep them.
        if (mapState !in listOf(LsLocationModel.MapState.MapStateEnabled, LsLocationModel.MapState.MapStateToggledOff)) {
            model.mapHasCenteredOnUser = false
            model.pinWillBeShown = false
        }
        // The state is published last, so observers see the flags above already updated.
        model.mapState.setData(mapState)
    }

    override fun handleActions(action: Actions) {
        when (action) {
            is Actions.LocationToggled -> handleLocationToggled(action.toggledOn)
            is Actions.LocationPermissionUpdate -> handleLocationPermissionUpdate(action.granted)
            is Actions.NewLocationReceived -> handleLocationReceived(action.location)
            is Actions.LocationFirstUpdated -> handleLocationFirstUpdated()
            is Actions.AddressUpdatedFromMap -> handleAddressReceived(action.address)
            is Actions.Starting -> handleStarting(action.locationGloballyEnabled)
            is Actions.AnimationStarted -> handleAnimationStarted()
            is Actions.MapFinishedExpanding -> handleMapFinishedExpanding()
            is Actions.MapStateToggledOff -> handleMapStateToggledOff(action.mapPinVisibility)
            is Actions.MapFinishedCompressing -> handleMapFinishedCompressing()
            is Actions.InitialLocationSet -> handleInitialLocationSet()
        }
    }

    /**
     * These are the events that feed handleActions; object subtypes carry no data.
     */
    sealed class Actions {
        class LocationToggled(val toggledOn: Boolean): Actions()
        class LocationPermissionUpdate(val granted: Boolean): Actions()
        class NewLocationReceived(val location: Location): Actions()
        object LocationFirstUpdated: Actions()
        class AddressUpdatedFromMap(val address: String): Actions()
        class Starting(val locationGloballyEnabled : Boolean) : Actions()
        object AnimationStarted : Actions()
        object MapFinishedExpanding : Actions()
        object MapFinishedCompressing : Actions()
        class MapStateToggledOff(val mapPinVisibility: Boolean) : Actions()
        object InitialLocationSet : Actions()
    }
}
