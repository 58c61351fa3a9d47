/*
 * Binds a LocationDelegate to this screen's lifecycle: subscribeToModel hands it the root and
 * enters, while back navigation, leaving and permission results are forwarded to it. Subclasses
 * supply the delegate.
 */
package com.dorralio.nxtenterprise.location

import androidx.annotation.CallSuper
import com.dorralio.nxtenterprise.displayui.Model
import com.dorralio.nxtenterprise.displayui.Screen
import com.dorralio.nxtenterprise.displayui.VM

abstract class ScreenWithLocation<ACTION, MODEL : Model>(
    vm: VM<ACTION, MODEL>,
    url: String
) : Screen<ACTION, MODEL>(vm, url), UsingLocation {

    abstract val locationDelegate: LocationDelegate

    @CallSuper
    override fun subscribeToModel(model: MODEL) {
        locationDelegate.root = root
        locationDelegate.enterScreen()
    }

    @CallSuper
    override fun beforeNavigatingBack(cb: () -> Unit) {
        locationDelegate.beforeNavigatingBack(cb)
    }

    @CallSuper
    override fun leaveScreen() {
        locationDelegate.leaveScreen()
        // The delegate leaves before the base screen's own leave logic runs.
        super.leaveScreen()
    }

    override fun onLocationPermission(granted: Boolean, requestCode: Int) {
        locationDelegate.onLocationPermission(granted, requestCode)
        // The explicit interface super runs the UsingLocation default, which clears the
        // never-ask-again record when the permission was granted.
        super<UsingLocation>.onLocationPermission(granted, requestCode)
    }
}
