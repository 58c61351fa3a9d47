package com.dorralio.nxtenterprise.location

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import com.google.android.gms.location.LocationCallback
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.analytics.AnalyticsManager
import com.dorralio.nxtenterprise.customviews.addViewIdempotent
import com.dorralio.nxtenterprise.customviews.hide
import com.dorralio.nxtenterprise.customviews.setContentDescriptionAndAction
import com.dorralio.nxtenterprise.customviews.show
import com.dorralio.nxtenterprise.customviews.baseui.LsToggle
import com.dorralio.nxtenterprise.location.LsLocationModel.MapState
import com.dorralio.nxtenterprise.location.LsLocationVM.Actions
import com.dorralio.nxtenterprise.permissions.PermissionsRequestManager
import com.dorralio.nxtenterprise.utils.launchCoroutineOnMain

/**
 * A [LocationDelegate] that manages a Google map view for the screen.
 */
abstract class LocationDelegateWithGoogleMap(
        vm: LsLocationVM,
        activity: Activity,
        private val locationStrings: LocationStrings = defaultLocationStrings
) : LocationDelegate(vm, activity) {

    companion object {
        val defaultLocationStrings = LocationStrings(
                toggledOff = R.string.location_services_disabled_toggle_on,
                disabledForApp = R.string.location_services_disabled_reenable,
                disabledForAppDontAskAgain = R.string.location_services_disabled_go_to_settings,
                disabledGlobally = R.string.location_services_disabled_go_to_settings
        )
    }

    /* ---------------- Abstract Members ---------------- */

    abstract val mapFrame: ViewGroup?
    abstract val mapView: LsGoogleMapView?
    abstract val mapDisabledOverlay: View?

    abstract var locationDisabledText: String

    /* ---------------- Utils ---------------- */

    /**
     * Get the last address stored in the model.
     */
    val lastAddress: String?
        get() = vm.model.address.data

    /**
     * The user's last known location.
     */
    val lastLocation: Location? get() = vm.model.locationOrNull

    /**
     * Helper to retrieve a pair of last known location and address.
     */
    open fun getLocationAndAddress(): LocationAndAddress? =
            lastLocation?.let { LocationAndAddress(it, lastAddress ?: "") }

    /** Is the map in a state where it displays the location services. */
    fun mapIsEnabled() = vm.model.mapState.data == MapState.MapStateEnabled

    /**
     * The toggle that toggles the map in and out. If it's disabled, then the UI will be updated to reflect it.
     */
    var toggle: LsToggle? = null
        set(value) {
            field = value
            value?.onToggled = { toggledValue ->
                AnalyticsManager.reportEvent("Tip location was toggled ${if (toggledValue) "on" else "off"}.")
                vm.handleActions(Actions.LocationToggled(toggledValue))
            }
            // Replays the model's current map state so a newly attached toggle shows the right
            // state and accessibility text at once, without waiting for the next state emission.
            vm.model.mapState.data?.let { displayToggleStateFromMapState(it) }
        }

    /* ---------------- UI Functions ---------------- */

    /**
     * Shows the disabled overlay and puts the map in its "grayed out"/disabled state.
     */
    fun setDisabledMapUi() {
        mapDisabledOverlay?.show()
        mapView?.setDisabledUi()
    }

    /**
     * Disables the map and additionally puts it in its forbidden state.
     */
    fun setForbiddenMapUi() {
        setDisabledMapUi()
        // Forbidden builds on the disabled UI, so the overlay is shown as well.
        mapView?.setForbiddenUi()
    }

    /**
     * Displays text/content description and location toggle in the UI based on the passed-in map state.
     */
    open fun displayMapState(mapState: MapState) {
        when (mapState) {
            is MapState.MapStateEnabled -> {
                mapDisabledOverlay?.hide()
                mapView?.alterConfig {
                    // Keeps the pin once it is visible; it is also shown when the model says it
                    // will be.
                    val showPin = vm.model.pinWillBeShown || it.pinVisible
                    it.copy(
                            userDotVisible = vm.model.lastLocation.data != null,
                            pinVisible = showPin,
                            defaultZoom = 16f
                    )
                }
            }
            is MapState.MapStateLocationDisabledForApp -> {
                setForbiddenMapUi()
                locationDisabledText = activity.getString(locationStrings.disabledForApp)
            }
            is MapState.MapStateLocationGloballyDisabled -> {
                setForbiddenMapUi()
                locationDisabledText = activity.getString(locationStrings.disabledGlobally)
            }
            is MapState.MapStateLocationDisabledForAppDontAskAgain -> {
                setForbiddenMapUi()
                locationDisabledText = activity.getString(locationStrings.disabledForAppDontAskAgain)
            }
            is MapState.MapStateToggledOff -> {
                // Report whether the pin was visible before the map was toggled off
                val showPin = mapView?.config?.pinVisible ?: false
                vm.handleActions(Actions.MapStateToggledOff(showPin))

                setDisabledMapUi()
                locationDisabledText = activity.getString(locationStrings.toggledOff)
            }
        }

        displayToggleStateFromMapState(mapState)

        mapDisabledOverlay?.setContentDescriptionAndAction(
                description = locationDisabledText,
                action = activity.getString(when (mapState) {
                    // These two states can be resolved in the app, by toggling on or by asking for
                    // permission, matching the overlay click handling; every other state sends the
                    // user to system settings.
                    MapState.MapStateToggledOff, MapState.MapStateLocationDisabledForApp -> R.string.acc_enable_location_services
                    else -> R.string.acc_open_permissions_settings
                }))

        mapDisabledOverlay?.setOnClickListener {
            // Reads the model's state at click time rather than the state this call displayed; a
            // null state makes the tap do nothing.
            vm.model.mapState.data?.let { onMapDisabledOverlayClicked(it) }
        }
    }

    private fun displayToggleStateFromMapState(mapState: MapState) {
        toggle?.run {
            this.setState(mapState.toggleState)
            val activity = this@LocationDelegateWithGoogleMap.activity
            when (mapState.toggleState) {
                is LsToggle.State.On ->
                    activity.getString(R.string.acc_location_toggle, activity.getString(R.string.acc_enabled)) to activity.getString(R.string.acc_disable)
                is LsToggle.State.Off -> activity.getString(R.string.acc_location_toggle, activity.getString(R.string.acc_disabled)) to activity.getString(R.string.acc_enable)
                is LsToggle.State.Disabled -> activity.getString(R.string.acc_location_toggle_disabled) to null
                else -> null
            }?.let { (accLabel, accAction) ->
                if (accAction != null)
                    // A disabled toggle has a label but no action.
                    setContentDescriptionAndAction(accLabel, accAction)
                else setContentDescription(accLabel)
            }
        }
    }

    open fun onMapDisabledOverlayClicked(mapState: MapState) {
        when (mapState) {
            MapState.MapStateEnabled -> { }
            MapState.MapStateLocationDisabledForAppDontAskAgain -> PermissionsRequestManager.openAppSettings(activity)
            MapState.MapStateLocationGloballyDisabled -> UsingLocation.openGlobalLocationSettings(activity)
            // Reuses the toggle's own callback, so tapping the overlay goes down the same path as
            // switching the toggle on, including the analytics event; nothing happens when no
            // toggle is attached.
            MapState.MapStateToggledOff -> toggle?.onToggled?.invoke(true)
            MapState.MapStateLocationDisabledForApp -> handleLocationPermission(activity)
        }
    }

    /**
     * This will be called whenever the user's location is updated.
     */
    open fun onUserLocationUpdated(location: Location) {
        // Location updates only re-enable the map while the map state is enabled, so a disabled or
        // forbidden map stays grayed out.
        if (vm.model.mapState.data == MapState.MapStateEnabled) mapView?.alterConfig { it.copy(userDotVisible = true) }
        mapView?.onUserLocationUpdated(location)
        // Centering and address lookup run only until the model records that the map has centered
        // on the user.
        if (!vm.model.mapHasCenteredOnUser) {
            vm.handleActions(Actions.LocationFirstUpdated)
            mapView?.centerAtPosition(location)

            launchCoroutineOnMain {
                mapView?.lookUpAddress(location)
            }
        }
    }

    /**
     * The update callback of the running location tracking, kept so the tracking can be ended.
     */
    private var locationTracking: LocationCallback? = null

    private fun stopTrackingLocation() {
        locationTracking?.let { locationClient.removeLocationUpdates(it) }
        locationTracking = null
    }

    /**
     * Fetches and tracks the user's location when location can be used, and zooms the map. Any
     * tracking started by an earlier call is ended first, so only one runs.
     */
    private fun onLocationServices(enabled: Boolean) {
        stopTrackingLocation()
        if (enabled) {
            // The last known location centers the map unless an update has already done so, and
            // enables the map either way.
            getLastNonNullLocation(locationClient) { lastLocation ->
                if (!vm.model.mapHasCenteredOnUser) {
                    mapView?.centerAtPosition(lastLocation)
                    vm.handleActions(Actions.NewLocationReceived(lastLocation))
                }

                mapView?.alterConfig { it.copy(userDotVisible = true) }
            }
            locationTracking = startTrackingLocation(locationClient) { newLocation ->
                vm.handleActions(Actions.NewLocationReceived(newLocation))
            }
        }

        // Runs whether or not location can be used, so the zoom is stored in the config and also
        // applied right away.
        mapView?.run {
            alterConfig { it.copy(defaultZoom = 16f) }
            zoomTo(16f)
        }
    }

    /**
     * Handles the map click event.
     */
    open fun onMapClicked() {}

    @CallSuper
    override fun enterScreen() {
        super.enterScreen()

        // A null value counts as enabled, so permission is requested unless location is known to
        // be off globally.
        if (vm.model.locationGloballyEnabled.data != false) {
            handleLocationPermission(activity)
        }

        mapView?.run {
            // The cast throws if the screen's map view model is not an LsGoogleMapVM.
            onScreenStarting(this@LocationDelegateWithGoogleMap.vm.mapVm as LsGoogleMapVM)
            // Index 0 puts the map first among the frame's children, so views added after it draw
            // above it.
            mapFrame?.addViewIdempotent(this, 0)

            this.onMapClicked = { onMapClicked() }
            this.setOnClickListener { onMapClicked() }
            this.onNewAddress = { this@LocationDelegateWithGoogleMap.vm.handleActions(Actions.AddressUpdatedFromMap(it)) }
            // Map taps are turned off; clicks reach onMapClicked through the listeners above
            // instead.
            this.alterConfig { it.copy(isGesturable = false) }
        }

        mapView?.onNewAddress = { vm.handleActions(Actions.AddressUpdatedFromMap(it)) }
        vm.model.canUseLocation.subscribeWith { onLocationServices(it) }
        vm.model.lastLocation.subscribeWith { onUserLocationUpdated(it) }

        vm.model.mapState.subscribeWith { displayMapState(it) }
    }

    /**
     * Ends the location tracking; enterScreen starts it again.
     */
    @CallSuper override fun leaveScreen() {
        stopTrackingLocation()
        mapView?.onLeavingScreen()
    }
}
