/*
 * Exposes the factory used to create the dialog's subcomponent.
 */
package com.brilatix.mobileaccess.modules.bottomsheetdialog.di

interface DialogBottomSheetInjectionsProvider {
    fun dialogBottomSheetComponentFactory(): DialogBottomSheetComponent.Factory
}
