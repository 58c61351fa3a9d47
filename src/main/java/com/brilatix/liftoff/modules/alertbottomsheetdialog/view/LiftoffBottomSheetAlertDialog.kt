/*
 * Bottom sheet dialog fragment that acts as the alert view; it declares no localization keys and
 * ignores loading and text updates.
 */
package com.brilatix.liftoff.modules.alertbottomsheetdialog.view

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brilatix.liftoff.modules.alertbottomsheetdialog.contract.DialogBottomSheetAlertContract

class LiftoffBottomSheetAlertDialog : BottomSheetDialogFragment(), DialogBottomSheetAlertContract.View {
    /**
     * Always returns an empty list, so no localization keys are declared.
     */
    override fun getLocalizationKeys(): List<String> =
        emptyList()

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun setLocalization(texts: Map<String, String>) {

    }
}
