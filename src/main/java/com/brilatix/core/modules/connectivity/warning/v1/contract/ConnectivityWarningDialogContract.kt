/*
 * Declares the view, router and presenter roles for the connectivity warning dialog; only the
 * presenter adds a member, onRetry.
 */
package com.brilatix.core.modules.connectivity.warning.v1.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface ConnectivityWarningDialogContract {

    interface View: BaseView

    interface Router: BaseRouter

    interface Presenter: BasePresenter {
        fun onRetry()
    }
}
