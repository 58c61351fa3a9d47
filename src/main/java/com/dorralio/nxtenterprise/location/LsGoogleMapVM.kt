package com.dorralio.nxtenterprise.location

import com.dorralio.nxtenterprise.utils.launchCoroutineOnMain
import kotlinx.coroutines.delay

/**
 * The ViewModel used by the Google map views
 */
open class LsGoogleMapVM(model: LsGoogleMapModel) : LsAbstractMapVM<LsGoogleMapModel>(model) {

    /**
     * Camera and fullscreen actions are handled here. Every other action falls through to the base
     * view model.
     */
    override fun handleActions(action: LsAbstractMapView.Actions) {
        if (action is LsGoogleMapView.Actions.CameraStartedToMove) {
            handleCameraStartedToMove()
        } else if (action is LsGoogleMapView.Actions.CameraMoving) {
            handleCameraMoving()
        } else if (action is LsGoogleMapView.Actions.CameraStoppedMoving) {
            handleCameraStoppedMoving()
        } else if (action is LsGoogleMapView.Actions.FullscreenMapStarting) {
            handleFullscreenMapScreenStarting()
        } else {
            super.handleActions(action)
        }
    }

    private fun handleCameraMoving() {
        // update map model accordingly
        model.userDotLocation.data?.apply {
            // Pushes the current value again so listeners refresh while the camera moves. Nothing
            // is pushed while there is no location.
            model.userDotLocation.push(this)
        }
        model.requestMapCameraLocation()
    }

    /**
     * cancel the update location process
     */
    private fun handleCameraStartedToMove() {
        // A new drag cancels a pending address lookup, and the flag stays true until a stop
        // finishes a lookup.
        awaitPinIdleJob?.cancel()
        model.cameraHasMovedSinceLastAddress = true
    }

    private fun handleCameraStoppedMoving() {
        // mark the address as stale before requesting a new one
        if (model.cameraHasMovedSinceLastAddress) {

            // Runs only if the camera moved since the last address. A stop without movement does
            // nothing.
            awaitPinIdleJob = launchCoroutineOnMain {
                model.addressIsStale()

                // short pause before reading the camera location
                delay(500)

                model.requestMapCameraLocation()
                // request an address update for the pin location
                model.lastPinLocation.data?.apply {
                    model.requestAddressUpdate.push(this)
                }
                // Reset even when no pin location was pushed. A cancelled job never reaches this
                // line, so the flag stays set.
                model.cameraHasMovedSinceLastAddress = false
            }

        }
    }

    /**
     * Resets the camera-moved flag when the fullscreen map starts
     */
    private fun handleFullscreenMapScreenStarting() {
        // Prevents a camera stop with no prior drag from starting an address lookup.
        model.cameraHasMovedSinceLastAddress = false
    }


}
