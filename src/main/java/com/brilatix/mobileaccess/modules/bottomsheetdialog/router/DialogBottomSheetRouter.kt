/*
 * Router for the dialog; it takes the dialog bound in the subcomponent but keeps no reference and
 * adds no behavior.
 */
package com.brilatix.mobileaccess.modules.bottomsheetdialog.router

import com.brilatix.mobileaccess.modules.bottomsheetdialog.contract.DialogBottomSheetContract
import com.brilatix.mobileaccess.modules.bottomsheetdialog.view.ConfirmationBottomSheetDialog
import javax.inject.Inject

class DialogBottomSheetRouter @Inject constructor(
    dialog: ConfirmationBottomSheetDialog
) : DialogBottomSheetContract.Router
