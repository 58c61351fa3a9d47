/*
 * Declares the view, presenter and router roles for the missing-credentials dialog; only the
 * router adds its own method, navigateBack.
 */
package com.brilatix.modules.nopermissions.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface MissingCredentialsDialogContract {
    interface View: BaseView

    interface Presenter: BasePresenter

    interface Router: BaseRouter {
        fun navigateBack()
    }
}
