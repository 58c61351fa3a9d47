/*
 * Binds the alert module's contract interfaces to their concrete presenter and router classes for
 * the subcomponent.
 */
package com.brilatix.liftoff.modules.alertbottomsheetdialog.di

import com.brilatix.liftoff.modules.alertbottomsheetdialog.contract.DialogBottomSheetAlertContract
import com.brilatix.liftoff.modules.alertbottomsheetdialog.presenter.DialogBottomSheetAlertPresenter
import com.brilatix.liftoff.modules.alertbottomsheetdialog.router.DialogBottomSheetAlertRouter

import dagger.Binds
import dagger.Module

@Module
abstract class LiftoffDialogBottomSheetAlertModule {

    /**
     * Requests for the Presenter interface receive DialogBottomSheetAlertPresenter, which Dagger
     * must be able to construct.
     */
    @Binds
    abstract fun bindPresenter(alertPresenter: DialogBottomSheetAlertPresenter): DialogBottomSheetAlertContract.Presenter

    /**
     * Likewise, the Router interface resolves to DialogBottomSheetAlertRouter.
     */
    @Binds
    abstract fun bindRouter(alertRouter: DialogBottomSheetAlertRouter): DialogBottomSheetAlertContract.Router
}
