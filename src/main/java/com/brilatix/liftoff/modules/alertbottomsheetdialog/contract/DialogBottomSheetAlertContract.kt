/*
 * Names the router, view and presenter roles of the alert bottom sheet; only Router restates a
 * base member, finish.
 */
package com.brilatix.liftoff.modules.alertbottomsheetdialog.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface DialogBottomSheetAlertContract {

    interface Router: BaseRouter {
        override fun finish()
    }

    interface View: BaseView
    interface Presenter: BasePresenter
}
