/*
 * Groups the view, presenter and router roles of the local logging switch dialog; only the router
 * adds its own call.
 */
package com.brilatix.modules.locallogger.toggle.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface LocalLoggerSwitchDialogContract {

    interface View : BaseView

    interface Presenter : BasePresenter

    interface Router : BaseRouter {

        fun openMain()
    }
}
