/*
 * Dagger subcomponent whose factory binds the given dialog instance so the router can receive it;
 * inject then fills the dialog's injected fields.
 */
package com.brilatix.mobileaccess.modules.bottomsheetdialog.di

import com.brilatix.mobileaccess.modules.bottomsheetdialog.view.ConfirmationBottomSheetDialog
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [(DialogBottomSheetModule::class)])
interface DialogBottomSheetComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance dialog: ConfirmationBottomSheetDialog): DialogBottomSheetComponent
    }

    fun inject(dialog: ConfirmationBottomSheetDialog)
}
