package com.dorralio.nxtenterprise.location

/**
 * This class serves the purpose of, when given an explicit callback, the ability to trigger this callback
 * any time an action is submitted via `handleActions`.
 */
class LsGoogleMapVMWithStateCallback(model: LsGoogleMapModel,
                                     val onStateChanged: () -> Unit
) : LsGoogleMapVM(model) {

    override fun handleActions(action: LsAbstractMapView.Actions) {
        // The callback runs after every action, including ones no handler recognised.
        super.handleActions(action)
        onStateChanged()
    }
}
