/*
 * Casting the application context to this type is how the dialog builds its subcomponent.
 */
package com.brilatix.mobileaccess.modules.bottomsheetdialog.di

import com.brilatix.mobileaccess.modules.bottomsheetdialog.view.ConfirmationBottomSheetDialog

interface DialogBottomSheetComponentProvider {
    fun createComponent(dialog: ConfirmationBottomSheetDialog): DialogBottomSheetComponent
}
