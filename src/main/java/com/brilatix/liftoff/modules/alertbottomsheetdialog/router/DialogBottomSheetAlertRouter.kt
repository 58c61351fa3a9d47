/*
 * Router for the alert bottom sheet; it ends navigation by closing the activity that hosts the
 * injected dialog fragment.
 */
package com.brilatix.liftoff.modules.alertbottomsheetdialog.router

import com.brilatix.liftoff.modules.alertbottomsheetdialog.contract.DialogBottomSheetAlertContract
import com.brilatix.liftoff.modules.alertbottomsheetdialog.view.LiftoffBottomSheetAlertDialog
import javax.inject.Inject

class DialogBottomSheetAlertRouter @Inject constructor(
    private val fragment: LiftoffBottomSheetAlertDialog,
) : DialogBottomSheetAlertContract.Router {

    override fun finish() {
        // When the fragment has no attached activity, activity is null and the call does nothing.
        fragment.activity?.finish()
    }
}
