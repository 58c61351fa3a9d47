/*
 * Declares router, presenter and view roles for the bottom sheet dialog, each adding nothing to
 * its core base interface.
 */
package com.brilatix.mobileaccess.modules.bottomsheetdialog.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface DialogBottomSheetContract {

    interface Router : BaseRouter

    interface Presenter : BasePresenter

    interface View : BaseView
}
