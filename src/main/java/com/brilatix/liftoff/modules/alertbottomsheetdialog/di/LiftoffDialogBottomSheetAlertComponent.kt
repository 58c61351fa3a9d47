/*
 * Dagger subcomponent that injects a LiftoffBottomSheetAlertDialog with the presenter and router
 * bound by its module.
 */
package com.brilatix.liftoff.modules.alertbottomsheetdialog.di

import com.brilatix.liftoff.modules.alertbottomsheetdialog.view.LiftoffBottomSheetAlertDialog

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [
        LiftoffDialogBottomSheetAlertModule::class
    ]
)
interface LiftoffDialogBottomSheetAlertComponent {

    fun inject(fragment: LiftoffBottomSheetAlertDialog)

    @Subcomponent.Factory
    interface Factory {
        // BindsInstance makes this dialog injectable inside the subcomponent; call create, then
        // inject.
        fun create(@BindsInstance fragment: LiftoffBottomSheetAlertDialog): LiftoffDialogBottomSheetAlertComponent
    }
}
