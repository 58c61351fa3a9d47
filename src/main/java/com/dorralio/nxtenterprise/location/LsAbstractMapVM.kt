/*
 * Turns map view actions into model updates: location actions push to or set the model's subjects,
 * and config changes replace the stored config. Views send actions through handleActions, which
 * dispatches each action type to one private handler.
 */
package com.dorralio.nxtenterprise.location

import com.dorralio.nxtenterprise.displayui.VM
import kotlinx.coroutines.Job

open class LsAbstractMapVM<MapModel : LsAbstractMapModel>(model: MapModel) : VM<LsAbstractMapView.Actions, MapModel>(model) {
    companion object {
        const val PIN_DELAY_INTERVAL = 500L;
    }

    var awaitPinIdleJob: Job? = null

    private fun handleUserLocationUpdated(location: Location) {
        model.userDotLocation.push(location)
    }

    private fun handleCenterLocationUpdated(location: Location) {
        model.lastPinLocation.setAndInvalidate(location)
    }

    private fun handleConfigChanged(config: LsMapConfig) {
        model.config = config
    }

    /**
     * Re-pushes the current user location, if any, so subscribers receive it again; the
     * camera-moved flag is set even when there is no location.
     */
    private fun handleCenteringViewOnUser() {
        model.userDotLocation.data?.let {
            model.userDotLocation.push(it)
        }
        model.cameraHasMovedSinceLastAddress = true
    }

    private fun handleClearingLocation() {
        model.lastPinLocation.setAndInvalidate(null)
    }

    /**
     * The when covers the five Actions subclasses declared in LsAbstractMapView; since Actions is
     * open, any other subclass falls through and is ignored.
     */
    override fun handleActions(action: LsAbstractMapView.Actions) {
        when (action) {
            is LsAbstractMapView.Actions.UserLocationUpdated -> handleUserLocationUpdated(action.location)
            is LsAbstractMapView.Actions.CenterLocationUpdated -> handleCenterLocationUpdated(action.location)
            is LsAbstractMapView.Actions.ConfigChanged -> handleConfigChanged(action.config)
            is LsAbstractMapView.Actions.CenteringViewOnUser -> handleCenteringViewOnUser()
            is LsAbstractMapView.Actions.ClearingLocation -> handleClearingLocation()
        }
    }
}
