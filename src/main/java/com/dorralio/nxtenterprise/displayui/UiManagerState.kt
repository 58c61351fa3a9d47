/*
 * Started/stopped flag that UiManager sets when the activity starts or leaves.
 */
package com.dorralio.nxtenterprise.displayui

sealed class UiManagerState {
    object ActivityStarted: UiManagerState()
    object ActivityStopped: UiManagerState()
}
