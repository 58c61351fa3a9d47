/*
 * Lets a dialog get its alert subcomponent from an implementer, passing itself in so it can be
 * bound.
 */
package com.brilatix.liftoff.modules.alertbottomsheetdialog.di

import com.brilatix.liftoff.modules.alertbottomsheetdialog.view.LiftoffBottomSheetAlertDialog

interface LiftoffDialogBottomSheetAlertComponentProvider {
    fun provideLiftoffDialogBottomSheetAlertComponent(fragment: LiftoffBottomSheetAlertDialog): LiftoffDialogBottomSheetAlertComponent
}
