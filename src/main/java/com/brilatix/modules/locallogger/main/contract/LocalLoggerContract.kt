/*
 * Groups the view, presenter and router roles of the local logger screen.
 */
package com.brilatix.modules.locallogger.main.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface LocalLoggerContract {
    interface View : BaseView {
        /**
         * Called by the presenter right after setLocalization has run.
         */
        fun onLocalizationLoaded()
    }

    interface Presenter : BasePresenter

    interface Router : BaseRouter
}
