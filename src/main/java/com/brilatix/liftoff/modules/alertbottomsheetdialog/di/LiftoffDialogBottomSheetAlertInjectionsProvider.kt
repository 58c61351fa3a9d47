/*
 * Exposes the factory that builds the alert subcomponent from a parent graph.
 */
package com.brilatix.liftoff.modules.alertbottomsheetdialog.di

interface LiftoffDialogBottomSheetAlertInjectionsProvider {
    fun liftoffDialogBottomSheetAlertComponent(): LiftoffDialogBottomSheetAlertComponent.Factory
}
