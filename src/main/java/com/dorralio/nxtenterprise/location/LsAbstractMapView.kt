/*
 * Base FrameLayout for a map view that holds its VM and routes user-driven changes to it as
 * actions. Config is read from the VM's model, and config changes go through applyConfig, which
 * sends ConfigChanged to the VM. Subclasses supply map drawing, address lookup and lifecycle
 * hooks. vm is lateinit, so it must be assigned before config, alterConfig, centerViewOnUser or
 * clearLocation is used.
 */
package com.dorralio.nxtenterprise.location

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.CallSuper

abstract class LsAbstractMapView<MapModel : LsAbstractMapModel, MapVM : LsAbstractMapVM<MapModel>> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    open lateinit var vm: MapVM
    abstract var onNewAddress: (String) -> (Unit)
    abstract var onMapClicked: (Location) -> (Unit)

    val config: LsMapConfig
        get() = vm.model.config

    /**
     * Applies a transform to the current config, e.g. copy(followsUser = false), and passes the
     * result to applyConfig.
     */
    fun alterConfig(alteration: (config: LsMapConfig) -> LsMapConfig) {
        applyConfig(alteration(config))
    }

    abstract suspend fun lookUpAddress(location: Location): String?
    abstract fun centerAtPosition(location: Location)
    abstract fun showLocationWithRect(locationWithRect: LocationWithRect)

    abstract fun onUserLocationUpdated(location: Location)

    /**
     * Overrides must call super, or the model's config will not change.
     */
    @CallSuper
    open fun applyConfig(config: LsMapConfig) {
        vm.handleActions(LsAbstractMapView.Actions.ConfigChanged(config))
    }

    /**
     * Does nothing until a user location has been pushed; otherwise moves the map first, then
     * tells the VM.
     */
    open fun centerViewOnUser() {
        vm.model.userDotLocation.data?.let {
            centerAtPosition(it)
            vm.handleActions(LsAbstractMapView.Actions.CenteringViewOnUser)
        }
    }

    fun clearLocation() {
        // Stop following the user, then have the VM clear the last pin location.
        alterConfig {
            it.copy(followsUser = false)
        }
        vm.handleActions(LsAbstractMapView.Actions.ClearingLocation)
    }

    open fun onScreenStarting(vm : MapVM) {}
    open fun onLeavingScreen() {}

    open fun onActivityStarting() {}
    open fun onActivityStopping() {}
    open fun onSaveInstanceState(outState: Bundle) {}
    open fun onLowMemory() {}
    open fun onDestroy() {}

    open class Actions {
        class ConfigChanged(val config: LsMapConfig) : Actions()
        class UserLocationUpdated(val location: Location) : Actions()
        class CenterLocationUpdated(val location: Location) : Actions()
        object CenteringViewOnUser : Actions()
        object ClearingLocation : Actions()
    }
}
