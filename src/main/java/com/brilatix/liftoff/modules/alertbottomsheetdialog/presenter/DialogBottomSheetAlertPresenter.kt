/*
 * Presenter for the alert bottom sheet in which every lifecycle and localization callback has an
 * empty body. Binding a view, creation, destruction and loadLocalization change no state.
 */
package com.brilatix.liftoff.modules.alertbottomsheetdialog.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.liftoff.modules.alertbottomsheetdialog.contract.DialogBottomSheetAlertContract

class DialogBottomSheetAlertPresenter: DialogBottomSheetAlertContract.Presenter {
    override fun <ViewType: BaseView> bindView(view: ViewType) {}

    override fun unbindView() {}

    override fun onViewCreated() {}

    override fun onViewDestroyed() {}

    override fun loadLocalization(keys: List<String>?) {}
}
