/*
 * Declares the empty view, presenter and router interfaces that bind the local logger info screen
 * together.
 */
package com.brilatix.modules.locallogger.info.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface LocalLoggerInfoContract {
    interface View : BaseView {
    }

    interface Presenter : BasePresenter {
    }

    interface Router : BaseRouter {
    }
}
