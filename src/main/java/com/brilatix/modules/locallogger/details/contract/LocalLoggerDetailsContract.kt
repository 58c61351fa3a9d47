/*
 * Groups the router, presenter and view interfaces of the log details screen; the view adds a
 * callback fired once its localized strings arrive.
 */
package com.brilatix.modules.locallogger.details.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface LocalLoggerDetailsContract {

    interface Router : BaseRouter

    interface Presenter : BasePresenter

    interface View : BaseView {

        fun onLocalizationLoaded()
    }
}
